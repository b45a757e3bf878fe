/*
 * Holds direct references to the views of the clock-in topic screen, resolved once by ID so
 * callers avoid repeated lookups. inflate builds the activity_clock_in_topic layout and hands its
 * root to bind. bind looks up each required child in a fixed order and either builds the holder or
 * throws an exception naming the first ID not found. Nothing is observed or rebound: the object
 * does not change after construction, and getRoot exposes the top ConstraintLayout.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.zenvetia.calligraphy.base.view.AvatarOverlayView;
import com.zenvetia.calligraphy.base.view.SimpleTabLayout;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ActivityClockInTopicBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  /**
   * Filled from the view whose id is appbar; the field name and the id name differ.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AvatarOverlayView avatarOverlay;

  @NonNull
  public final TextView goldNum;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * A Fresco SimpleDraweeView, like ivCover, while the other image fields are AppCompatImageView
   * or ImageView; bind casts each lookup to its declared type.
   */
  @NonNull
  public final SimpleDraweeView ivBanner;

  @NonNull
  public final AppCompatImageView ivBcg;

  @NonNull
  public final AppCompatImageView ivBottomFunction;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final ConstraintLayout layoutBanner;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Declared as a plain View, so a view of any type that carries the line id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView priceNum;

  @NonNull
  public final TextView prizeAmount;

  /**
   * A plain ImageView, unlike the AppCompat image fields, and bind looks it up with that type.
   */
  @NonNull
  public final ImageView signupGoldImg;

  @NonNull
  public final ConstraintLayout submitGoldLayout;

  @NonNull
  public final SimpleTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvClockIn;

  @NonNull
  public final AppCompatTextView tvSignUp;

  @NonNull
  public final AppCompatTextView tvSignUpCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopicInfo;

  @NonNull
  public final AppCompatTextView tvTopicName;

  /**
   * Found under the viewpager id and looked up last, so it is reported missing only when every
   * earlier view was found.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the parameter order mirrors the field order.
   */
  private ActivityClockInTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull AppBarLayout appBar,
      @NonNull AvatarOverlayView avatarOverlay, @NonNull TextView goldNum,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivBack,
      @NonNull SimpleDraweeView ivBanner, @NonNull AppCompatImageView ivBcg,
      @NonNull AppCompatImageView ivBottomFunction, @NonNull SimpleDraweeView ivCover,
      @NonNull AppCompatImageView ivRank, @NonNull ConstraintLayout layoutBanner,
      @NonNull CoordinatorLayout layoutCoordinator, @NonNull ConstraintLayout layoutHeader,
      @NonNull View line, @NonNull TextView priceNum, @NonNull TextView prizeAmount,
      @NonNull ImageView signupGoldImg, @NonNull ConstraintLayout submitGoldLayout,
      @NonNull SimpleTabLayout tabLayout, @NonNull ConstraintLayout titleBar,
      @NonNull AppCompatTextView tvClockIn, @NonNull AppCompatTextView tvSignUp,
      @NonNull AppCompatTextView tvSignUpCount, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTopicInfo, @NonNull AppCompatTextView tvTopicName,
      @NonNull ViewPager viewPager) {
    this.rootLayout = rootView;
    this.actionLayout = actionLayout;
    this.appBar = appBar;
    this.avatarOverlay = avatarOverlay;
    this.goldNum = goldNum;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivBanner = ivBanner;
    this.ivBcg = ivBcg;
    this.ivBottomFunction = ivBottomFunction;
    this.ivCover = ivCover;
    this.ivRank = ivRank;
    this.layoutBanner = layoutBanner;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutHeader = layoutHeader;
    this.line = line;
    this.priceNum = priceNum;
    this.prizeAmount = prizeAmount;
    this.signupGoldImg = signupGoldImg;
    this.submitGoldLayout = submitGoldLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvClockIn = tvClockIn;
    this.tvSignUp = tvSignUp;
    this.tvSignUpCount = tvSignUpCount;
    this.tvTitle = tvTitle;
    this.tvTopicInfo = tvTopicInfo;
    this.tvTopicName = tvTopicName;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root passed to the constructor, as a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityClockInTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout params from a parent, and the caller must
    // place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockInTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the call returns the layout root itself; attaching here would
    // return the parent instead.
    View root = inflater.inflate(LayoutRes.activity_clock_in_topic, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so binding works on a view that is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityClockInTopicBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it names the view that was not
    // found.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below and skips the
    // constructor, while success returns from inside the block.
    missingId: {
      id = ViewIds.action_layout;
      // findChildViewById searches beneath rootView; a view found with this id but of another type
      // fails the assignment with a ClassCastException instead of returning null.
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // Looked up by the appbar id.
      id = ViewIds.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.avatar_overlay;
      AvatarOverlayView avatarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (avatarOverlay == null) {
        break missingId;
      }

      id = ViewIds.gold_num;
      TextView goldNum = ViewBindings.findChildViewById(rootView, id);
      if (goldNum == null) {
        break missingId;
      }

      id = ViewIds.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Drawee views are looked up like any other view; the type matters only for the cast.
      id = ViewIds.iv_banner;
      SimpleDraweeView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = ViewIds.iv_bcg;
      AppCompatImageView ivBcg = ViewBindings.findChildViewById(rootView, id);
      if (ivBcg == null) {
        break missingId;
      }

      id = ViewIds.iv_bottom_function;
      AppCompatImageView ivBottomFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomFunction == null) {
        break missingId;
      }

      id = ViewIds.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.iv_rank;
      AppCompatImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = ViewIds.layout_banner;
      ConstraintLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = ViewIds.layout_coordinator;
      CoordinatorLayout layoutCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoordinator == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.price_num;
      TextView priceNum = ViewBindings.findChildViewById(rootView, id);
      if (priceNum == null) {
        break missingId;
      }

      id = ViewIds.prize_amount;
      TextView prizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (prizeAmount == null) {
        break missingId;
      }

      // Uses the signup_gold_img id and the ImageView type to match the field.
      id = ViewIds.signup_gold_img;
      ImageView signupGoldImg = ViewBindings.findChildViewById(rootView, id);
      if (signupGoldImg == null) {
        break missingId;
      }

      id = ViewIds.submit_gold_layout;
      ConstraintLayout submitGoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitGoldLayout == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      SimpleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tv_clock_in;
      AppCompatTextView tvClockIn = ViewBindings.findChildViewById(rootView, id);
      if (tvClockIn == null) {
        break missingId;
      }

      id = ViewIds.tv_sign_up;
      AppCompatTextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = ViewIds.tv_sign_up_count;
      AppCompatTextView tvSignUpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpCount == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_topic_info;
      AppCompatTextView tvTopicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_topic_name;
      AppCompatTextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      // The last required lookup; reaching the constructor call means all 28 child lookups
      // succeeded.
      id = ViewIds.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new ActivityClockInTopicBinding((ConstraintLayout) rootView, actionLayout, appBar,
          avatarOverlay, goldNum, ivArrow, ivBack, ivBanner, ivBcg, ivBottomFunction, ivCover,
          ivRank, layoutBanner, layoutCoordinator, layoutHeader, line, priceNum, prizeAmount,
          signupGoldImg, submitGoldLayout, tabLayout, titleBar, tvClockIn, tvSignUp, tvSignUpCount,
          tvTitle, tvTopicInfo, tvTopicName, viewPager);
    }
    // getResourceName gives the full name in package:id/entry form, for example ending in
    // id/gold_num when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying that name, so a layout that lacks any required ID fails at
    // bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
