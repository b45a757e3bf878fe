/*
 * Wraps an inflated activity_muse_course view tree and keeps a typed reference to each required
 * child, so callers use fields instead of repeated lookups. Both inflate overloads build the tree
 * and hand it to bind. bind looks up each id in a fixed order and stops at the first one that is
 * absent. The two included layouts, floating_window and muse_vip, are wrapped in their own binding
 * objects. Every field is final and is set once in the private constructor, which is called only
 * from bind.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.zenvetia.appblogic.R;

/**
 * Binding for a meditation album (layout activity_muse_course): its header (cover, title, introduction, counts) in the app bar, its chapters, the floating player bar and the membership bar.
 */
public final class ActivityMuseCourseBinding implements ViewBinding {
  /**
   * The layout's FrameLayout root. bind casts the given view to this type, so a root of any other
   * class throws ClassCastException once all lookups have passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SimpleDraweeView ivMuseCover;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvMuseTitle;

  @NonNull
  public final TextView tvMuseIntro;

  @NonNull
  public final TextView tvMuseCount;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binding of the included floating_window layout. It is built from the view found under that id,
   * which becomes its root.
   */
  @NonNull
  public final MuseFloatingWindowBinding floatingWindow;

  @NonNull
  public final LayoutMuseVipBinding museVip;

  private ActivityMuseCourseBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar, @NonNull SimpleDraweeView ivMuseCover, @NonNull ImageView ivBack, @NonNull TextView tvMuseTitle, @NonNull TextView tvMuseIntro, @NonNull TextView tvMuseCount, @NonNull RecyclerView recyclerView, @NonNull MuseFloatingWindowBinding floatingWindow, @NonNull LayoutMuseVipBinding museVip) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivMuseCover = ivMuseCover;
    this.ivBack = ivBack;
    this.tvMuseTitle = tvMuseTitle;
    this.tvMuseIntro = tvMuseIntro;
    this.tvMuseCount = tvMuseCount;
    this.recyclerView = recyclerView;
    this.floatingWindow = floatingWindow;
    this.museVip = museVip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The caller must place getRoot() in the view
   * hierarchy.
   */
  @NonNull
  public static ActivityMuseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMuseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than the
    // parent. parent is still passed so the root's layout params come from it.
    View root = inflater.inflate(R.layout.activity_muse_course, parent, false);
    // Attaching is done by hand after inflating. A true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMuseCourseBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // A break leaves this labelled block, skipping the return and falling through to the error
    // path. The block cannot end any other way, because its last statement returns.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_muse_cover;
      SimpleDraweeView ivMuseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMuseCover == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_muse_title;
      TextView tvMuseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMuseTitle == null) {
        break missingId;
      }

      id = R.id.tv_muse_intro;
      TextView tvMuseIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvMuseIntro == null) {
        break missingId;
      }

      id = R.id.tv_muse_count;
      TextView tvMuseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMuseCount == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.floating_window;
      View floatingWindowView = ViewBindings.findChildViewById(rootView, id);
      if (floatingWindowView == null) {
        break missingId;
      }
      // The inner lookups are delegated to MuseFloatingWindowBinding.bind, which receives the
      // found view as its root. The same is done for muse_vip below.
      MuseFloatingWindowBinding floatingWindow = MuseFloatingWindowBinding.bind(floatingWindowView);

      id = R.id.muse_vip;
      View museVipView = ViewBindings.findChildViewById(rootView, id);
      if (museVipView == null) {
        break missingId;
      }
      LayoutMuseVipBinding museVip = LayoutMuseVipBinding.bind(museVipView);

      return new ActivityMuseCourseBinding((FrameLayout) rootView, appBar, ivMuseCover, ivBack, tvMuseTitle, tvMuseIntro, tvMuseCount, recyclerView, floatingWindow, museVip);
    }
    // Example: if tv_muse_intro is absent, the first four lookups succeed and id is
    // R.id.tv_muse_intro at the break. The message then ends in its full resource name, of the
    // form package:id/tv_muse_intro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
