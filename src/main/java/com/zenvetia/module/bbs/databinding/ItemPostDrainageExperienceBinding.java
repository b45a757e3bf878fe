/*
 * Wraps one inflated list-item layout whose root is a ConstraintLayout and gives typed access to
 * ten of its child views, including an included user header. Both inflate overloads build the view
 * tree and then hand it to bind. bind resolves each child by id in a fixed order and stops at the
 * first one it cannot find. The included header is not exposed as a raw view: it is wrapped in its
 * own AdapterPostIncludeUserBinding, so callers reach its children through that nested binding.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.calligraphy.base.view.AvatarOverlayView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * Every view field is final and set once in the private constructor, so an instance exists only
 * after bind has found every required view.
 */
public final class ItemPostDrainageExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bookingLayout;

  @NonNull
  public final AvatarOverlayView courseAvatars;

  @NonNull
  public final ImageView courseBtn;

  @NonNull
  public final ImageView courseImgAnim;

  @NonNull
  public final CardView courseImgCard;

  @NonNull
  public final View courseNumBg;

  @NonNull
  public final TextView courseSignupText;

  @NonNull
  public final View divisionView;

  /**
   * Nested binding built by AdapterPostIncludeUserBinding.bind from the view found under
   * include_user, not the view itself.
   */
  @NonNull
  public final AdapterPostIncludeUserBinding includeUser;

  @NonNull
  public final TextView tvCountdown;

  private ItemPostDrainageExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bookingLayout, @NonNull AvatarOverlayView courseAvatars,
      @NonNull ImageView courseBtn, @NonNull ImageView courseImgAnim,
      @NonNull CardView courseImgCard, @NonNull View courseNumBg,
      @NonNull TextView courseSignupText, @NonNull View divisionView,
      @NonNull AdapterPostIncludeUserBinding includeUser, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.bookingLayout = bookingLayout;
    this.courseAvatars = courseAvatars;
    this.courseBtn = courseBtn;
    this.courseImgAnim = courseImgAnim;
    this.courseImgCard = courseImgCard;
    this.courseNumBg = courseNumBg;
    this.courseSignupText = courseSignupText;
    this.divisionView = divisionView;
    this.includeUser = includeUser;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDrainageExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDrainageExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the inflated layout rather than
    // the parent; parent is still passed so the inflater can create matching layout params.
    View root = inflater.inflate(LayoutRes.item_post_drainage_experience, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDrainageExperienceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labelled block leaves id
    // naming exactly the view that was absent, and the error below reports it.
    missingId: {
      id = ViewIds.booking_llyt;
      LinearLayout bookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingLayout == null) {
        break missingId;
      }
      id = ViewIds.course_avatars;
      AvatarOverlayView courseAvatars = ViewBindings.findChildViewById(rootView, id);
      if (courseAvatars == null) {
        break missingId;
      }
      id = ViewIds.course_btn;
      ImageView courseBtn = ViewBindings.findChildViewById(rootView, id);
      if (courseBtn == null) {
        break missingId;
      }
      id = ViewIds.course_img_anim;
      ImageView courseImgAnim = ViewBindings.findChildViewById(rootView, id);
      if (courseImgAnim == null) {
        break missingId;
      }
      id = ViewIds.course_img_card;
      CardView courseImgCard = ViewBindings.findChildViewById(rootView, id);
      if (courseImgCard == null) {
        break missingId;
      }
      id = ViewIds.course_num_bg;
      View courseNumBg = ViewBindings.findChildViewById(rootView, id);
      if (courseNumBg == null) {
        break missingId;
      }
      id = ViewIds.course_signup_text;
      TextView courseSignupText = ViewBindings.findChildViewById(rootView, id);
      if (courseSignupText == null) {
        break missingId;
      }
      id = ViewIds.division_view;
      View divisionView = ViewBindings.findChildViewById(rootView, id);
      if (divisionView == null) {
        break missingId;
      }
      id = ViewIds.include_user;
      View includeUser = ViewBindings.findChildViewById(rootView, id);
      if (includeUser == null) {
        break missingId;
      }
      // The nested binding is built as soon as include_user is found, before tv_countdown is
      // checked; any exception thrown by that bind propagates as is, not as the missing-id error
      // below.
      AdapterPostIncludeUserBinding binding_includeUser = AdapterPostIncludeUserBinding.bind(includeUser);
      id = ViewIds.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; a root of any type other than ConstraintLayout
      // throws ClassCastException here.
      return new ItemPostDrainageExperienceBinding((ConstraintLayout) rootView, bookingLayout,
          courseAvatars, courseBtn, courseImgAnim, courseImgCard, courseNumBg, courseSignupText,
          divisionView, binding_includeUser, tvCountdown);
    }
    // Reached only through a break, so only the first absent view in lookup order is reported,
    // even if several are missing; getResourceName turns the numeric id into its readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
