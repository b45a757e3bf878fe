/*
 * Gives typed access to a screen layout with 30 children: an app bar, a collapsing toolbar, a
 * coordinator layout, nested constraint layouts, a constraint Group, image and text views, linear
 * layouts, a RecyclerView, a tab indicator, a video view and an included toolbar. Either inflate
 * overload creates the tree and calls bind. bind looks up each child in a fixed order and throws
 * on the first one absent. The included toolbar is wrapped in its own binding during that pass.
 * Every field is assigned once in the private constructor and never reassigned.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenvetia.calligraphy.base.view.AvatarOverlayView;
import com.zenvetia.calligraphy.customtab.MagicIndicator;
import com.zenvetia.dailystudy.learn.course.CourseDetailMuteJzvd;
import com.zenvetia.module.core.databinding.ToolbarBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class CourseDetailBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after the cast, and getRoot returns it unchanged. All children
   * below were found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AvatarOverlayView avatarOverlay;

  @NonNull
  public final SimpleDraweeView bannerPic;

  @NonNull
  public final ConstraintLayout clPic;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Group is a ConstraintLayout helper that sets the visibility of the views it references, so it
   * is found by id like any child even though it draws nothing.
   */
  @NonNull
  public final Group errorPage;

  @NonNull
  public final ImageView freeTryFlag;

  @NonNull
  public final TextView goldNum;

  @NonNull
  public final ImageView goldSignupLeft;

  @NonNull
  public final LinearLayout goldSignupLeftLlyt;

  @NonNull
  public final TextView goldSignupRight;

  @NonNull
  public final TextView goldSignupText;

  @NonNull
  public final AppCompatImageView ivBackTop;

  @NonNull
  public final LinearLayout ivLinkTeacher;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivTips;

  /**
   * Typed as plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ImageView packageForbidenImg;

  @NonNull
  public final TextView packageForbidenText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView signupLengthGoldImg;

  @NonNull
  public final TextView signupNum;

  @NonNull
  public final LinearLayout submitGoldLlyt;

  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * Holds the binding built from the included toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final CourseDetailMuteJzvd videoView;

  /**
   * Private, so instances come only from bind, which passes every argument only after its lookup
   * succeeded.
   */
  private CourseDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AvatarOverlayView avatarOverlay, @NonNull SimpleDraweeView bannerPic,
      @NonNull ConstraintLayout clPic, @NonNull ConstraintLayout clVideo,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Group errorPage,
      @NonNull ImageView freeTryFlag, @NonNull TextView goldNum, @NonNull ImageView goldSignupLeft,
      @NonNull LinearLayout goldSignupLeftLlyt, @NonNull TextView goldSignupRight,
      @NonNull TextView goldSignupText, @NonNull AppCompatImageView ivBackTop,
      @NonNull LinearLayout ivLinkTeacher, @NonNull AppCompatImageView ivMute,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivTips, @NonNull View line,
      @NonNull ConstraintLayout llBottom, @NonNull ImageView packageForbidenImg,
      @NonNull TextView packageForbidenText, @NonNull RecyclerView recycler,
      @NonNull ImageView signupLengthGoldImg, @NonNull TextView signupNum,
      @NonNull LinearLayout submitGoldLlyt, @NonNull MagicIndicator tabLayout,
      @NonNull ToolbarBinding toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull CourseDetailMuteJzvd videoView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatarOverlay = avatarOverlay;
    this.bannerPic = bannerPic;
    this.clPic = clPic;
    this.clVideo = clVideo;
    this.coordinatorLayout = coordinatorLayout;
    this.errorPage = errorPage;
    this.freeTryFlag = freeTryFlag;
    this.goldNum = goldNum;
    this.goldSignupLeft = goldSignupLeft;
    this.goldSignupLeftLlyt = goldSignupLeftLlyt;
    this.goldSignupRight = goldSignupRight;
    this.goldSignupText = goldSignupText;
    this.ivBackTop = ivBackTop;
    this.ivLinkTeacher = ivLinkTeacher;
    this.ivMute = ivMute;
    this.ivPlay = ivPlay;
    this.ivTips = ivTips;
    this.line = line;
    this.llBottom = llBottom;
    this.packageForbidenImg = packageForbidenImg;
    this.packageForbidenText = packageForbidenText;
    this.recycler = recycler;
    this.signupLengthGoldImg = signupLengthGoldImg;
    this.signupNum = signupNum;
    this.submitGoldLlyt = submitGoldLlyt;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, when given, only shapes layout params. A true
    // attachToParent requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order below, and id is overwritten before each one, so the first absent
      // view's id survives the break and later views are not examined.
      id = ViewIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.avatar_overlay;
      // The generic lookup result is cast to the declared type on assignment. A view carrying this
      // id but of another class throws ClassCastException instead of breaking out.
      AvatarOverlayView avatarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (avatarOverlay == null) {
        break missingId;
      }

      id = ViewIds.banner_pic;
      SimpleDraweeView bannerPic = ViewBindings.findChildViewById(rootView, id);
      if (bannerPic == null) {
        break missingId;
      }

      id = ViewIds.cl_pic;
      ConstraintLayout clPic = ViewBindings.findChildViewById(rootView, id);
      if (clPic == null) {
        break missingId;
      }

      id = ViewIds.cl_video;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = ViewIds.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ViewIds.error_page;
      // A Group is matched by id like the other children, so a layout without error_page fails
      // here.
      Group errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = ViewIds.free_try_flag;
      ImageView freeTryFlag = ViewBindings.findChildViewById(rootView, id);
      if (freeTryFlag == null) {
        break missingId;
      }

      id = ViewIds.gold_num;
      TextView goldNum = ViewBindings.findChildViewById(rootView, id);
      if (goldNum == null) {
        break missingId;
      }

      id = ViewIds.gold_signup_left;
      ImageView goldSignupLeft = ViewBindings.findChildViewById(rootView, id);
      if (goldSignupLeft == null) {
        break missingId;
      }

      id = ViewIds.gold_signup_left_llyt;
      LinearLayout goldSignupLeftLlyt = ViewBindings.findChildViewById(rootView, id);
      if (goldSignupLeftLlyt == null) {
        break missingId;
      }

      id = ViewIds.gold_signup_right;
      TextView goldSignupRight = ViewBindings.findChildViewById(rootView, id);
      if (goldSignupRight == null) {
        break missingId;
      }

      id = ViewIds.gold_signup_text;
      TextView goldSignupText = ViewBindings.findChildViewById(rootView, id);
      if (goldSignupText == null) {
        break missingId;
      }

      id = ViewIds.iv_back_top;
      AppCompatImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = ViewIds.iv_link_teacher;
      LinearLayout ivLinkTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkTeacher == null) {
        break missingId;
      }

      id = ViewIds.iv_mute;
      AppCompatImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = ViewIds.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = ViewIds.iv_tips;
      AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = ViewIds.line;
      // Declared as any View, so this lookup succeeds for whatever view class carries the line id.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ViewIds.package_forbiden_img;
      ImageView packageForbidenImg = ViewBindings.findChildViewById(rootView, id);
      if (packageForbidenImg == null) {
        break missingId;
      }

      id = ViewIds.package_forbiden_text;
      TextView packageForbidenText = ViewBindings.findChildViewById(rootView, id);
      if (packageForbidenText == null) {
        break missingId;
      }

      id = ViewIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ViewIds.signup_length_gold_img;
      ImageView signupLengthGoldImg = ViewBindings.findChildViewById(rootView, id);
      if (signupLengthGoldImg == null) {
        break missingId;
      }

      id = ViewIds.signup_num;
      TextView signupNum = ViewBindings.findChildViewById(rootView, id);
      if (signupNum == null) {
        break missingId;
      }

      id = ViewIds.submit_gold_llyt;
      LinearLayout submitGoldLlyt = ViewBindings.findChildViewById(rootView, id);
      if (submitGoldLlyt == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // Fetched as a plain View because it is handed to ToolbarBinding.bind rather than stored
      // directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If ToolbarBinding.bind throws, that exception leaves this method before toolbar_layout and
      // video_view are checked. A missing toolbar_layout can then go unreported.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ViewIds.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = ViewIds.video_view;
      // This is the last lookup. Reaching the return below means all 30 lookups found their views.
      CourseDetailMuteJzvd videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. Arguments follow the constructor's
      // parameter order, with the toolbar's binding in place of its view.
      return new CourseDetailBinding((ConstraintLayout) rootView, appBar, avatarOverlay, bannerPic,
          clPic, clVideo, coordinatorLayout, errorPage, freeTryFlag, goldNum, goldSignupLeft,
          goldSignupLeftLlyt, goldSignupRight, goldSignupText, ivBackTop, ivLinkTeacher, ivMute,
          ivPlay, ivTips, line, llBottom, packageForbidenImg, packageForbidenText, recycler,
          signupLengthGoldImg, signupNum, submitGoldLlyt, tabLayout, binding_toolbar, toolbarLayout,
          videoView);
    }
    // Example: if every view up to iv_play exists but iv_tips does not, id holds iv_tips here, and
    // the message ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
