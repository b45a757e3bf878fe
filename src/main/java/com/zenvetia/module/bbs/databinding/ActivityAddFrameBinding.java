/*
 * Holds typed references to the views of the add-frame layout (LayoutRes.activity_add_frame):
 * custom frame and scene image views, a custom coordinator layout, and a tab bar next to a
 * ViewPager2. inflate creates the tree and bind resolves every required child by id before the
 * private constructor stores them. Creation goes only through bind, which throws when an id is
 * absent, so callers can use every field without null checks.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenvetia.calligraphy.ui.bbs.painting.frame.AddFrameCoordinatorLayout;
import com.zenvetia.calligraphy.ui.bbs.painting.frame.AddFrameImageView;
import com.zenvetia.calligraphy.ui.bbs.painting.frame.AddSceneImageView;

import app.resources.ViewIds;
import app.resources.LayoutRes;

/**
 * Immutable once built: every field is final and assigned only in the constructor.
 */
public final class ActivityAddFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView actionbarButtonBack;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView btnBeVip;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Declared as AddFrameCoordinatorLayout, and bind casts the view found under the id coordinator
   * to that class, so the layout must declare that class for this id.
   */
  @NonNull
  public final AddFrameCoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView cropNext;

  @NonNull
  public final TabLayout cropTab;

  @NonNull
  public final ViewPager2 cropViewPager;

  /**
   * Found under iv_pic_frame and cast to AddFrameImageView.
   */
  @NonNull
  public final AddFrameImageView framePicImage;

  /**
   * Found under iv_pic_scene and cast to AddSceneImageView.
   */
  @NonNull
  public final AddSceneImageView scenePicImage;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout vipLayout;

  /**
   * Plain View found under tab_bg and stored without a cast.
   */
  @NonNull
  public final View tabBackground;

  /**
   * Private so that only bind constructs instances, after every lookup has returned non-null.
   */
  private ActivityAddFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionbarButtonBack, @NonNull TextView actionbarTitle,
      @NonNull TextView btnBeVip, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AddFrameCoordinatorLayout coordinatorLayout, @NonNull TextView cropNext,
      @NonNull TabLayout cropTab, @NonNull ViewPager2 cropViewPager,
      @NonNull AddFrameImageView framePicImage, @NonNull AddSceneImageView scenePicImage,
      @NonNull RelativeLayout toolbarLayout, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout vipLayout, @NonNull View tabBackground) {
    this.rootLayout = rootView;
    this.actionbarButtonBack = actionbarButtonBack;
    this.actionbarTitle = actionbarTitle;
    this.btnBeVip = btnBeVip;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.cropNext = cropNext;
    this.cropTab = cropTab;
    this.cropViewPager = cropViewPager;
    this.framePicImage = framePicImage;
    this.scenePicImage = scenePicImage;
    this.toolbarLayout = toolbarLayout;
    this.topLayout = topLayout;
    this.vipLayout = vipLayout;
    this.tabBackground = tabBackground;
  }

  /**
   * Returns the ConstraintLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against any parent and
   * the root is left unattached.
   */
  @NonNull
  public static ActivityAddFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so the returned view is the layout root.
   * Attaching is done afterwards with addView only when attachToParent is true.
   */
  @NonNull
  public static ActivityAddFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_add_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Several field names differ from their ids (collapsing, coordinator, btn_bevip,
   * layout_toolbar), so when editing the layout, match by id, not by field name. Lookups run in
   * field order. If layout_top and layout_vip were both missing, the break at layout_top fires
   * first and the exception names layout_top.
   */
  @NonNull
  public static ActivityAddFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.actionbarButtonBack;
      ImageView actionbarButtonBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionbarButtonBack == null) {
        break missingId;
      }

      id = ViewIds.actionbarTitle;
      TextView actionbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = ViewIds.btn_bevip;
      TextView btnBeVip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBeVip == null) {
        break missingId;
      }

      // The cast requires the layout to declare this id as a CollapsingToolbarLayout or a subclass
      // of it. Otherwise bind throws ClassCastException.
      id = ViewIds.collapsing;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewIds.coordinator;
      AddFrameCoordinatorLayout coordinatorLayout = (AddFrameCoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ViewIds.crop_next;
      TextView cropNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cropNext == null) {
        break missingId;
      }

      id = ViewIds.crop_tab;
      TabLayout cropTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (cropTab == null) {
        break missingId;
      }

      id = ViewIds.crop_viewpager;
      ViewPager2 cropViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (cropViewPager == null) {
        break missingId;
      }

      id = ViewIds.iv_pic_frame;
      AddFrameImageView framePicImage = (AddFrameImageView) ViewBindings.findChildViewById(rootView, id);
      if (framePicImage == null) {
        break missingId;
      }

      id = ViewIds.iv_pic_scene;
      AddSceneImageView scenePicImage = (AddSceneImageView) ViewBindings.findChildViewById(rootView, id);
      if (scenePicImage == null) {
        break missingId;
      }

      id = ViewIds.layout_toolbar;
      RelativeLayout toolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = ViewIds.layout_top;
      ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ViewIds.layout_vip;
      ConstraintLayout vipLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = ViewIds.tab_bg;
      View tabBackground = ViewBindings.findChildViewById(rootView, id);
      if (tabBackground == null) {
        break missingId;
      }

      // Only reached after all required lookups succeed. The root itself must be a
      // ConstraintLayout for this cast.
      return new ActivityAddFrameBinding((ConstraintLayout) rootView, actionbarButtonBack,
          actionbarTitle, btnBeVip, collapsingToolbar, coordinatorLayout, cropNext, cropTab,
          cropViewPager, framePicImage, scenePicImage, toolbarLayout, topLayout, vipLayout,
          tabBackground);
    }
    // id holds the lookup that broke out of the block, and its resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise of bind, so no caller ever sees a half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
