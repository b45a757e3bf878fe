/*
 * Wraps an inflated check-in item layout and keeps typed references to its twelve named child
 * views and to the root ConstraintLayout. Both inflate overloads build the layout and hand it to
 * bind. Code holding a view that is already inflated calls bind directly. Either way bind looks up
 * every view by id in a fixed order and throws on the first one it cannot find, so no field of a
 * built binding is ever null. The fields are final, so the same view objects serve for the
 * binding's whole life.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.calligraphy.base.view.AvatarOverlayView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class AdapterCheckinActivityBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot, which returns it typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final AvatarOverlayView avatarOverlay;

  @NonNull
  public final SimpleDraweeView bannerPic;

  @NonNull
  public final ConstraintLayout contextLayout;

  @NonNull
  public final TextView goldNum;

  @NonNull
  public final TextView priceNum;

  @NonNull
  public final TextView prizeAmount;

  @NonNull
  public final ImageView signupGoldImg;

  @NonNull
  public final TextView signupNum;

  @NonNull
  public final ConstraintLayout signupNumLayout;

  @NonNull
  public final ConstraintLayout submitGoldLayout;

  @NonNull
  public final TextView time;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private AdapterCheckinActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull AvatarOverlayView avatarOverlay,
      @NonNull SimpleDraweeView bannerPic, @NonNull ConstraintLayout contextLayout,
      @NonNull TextView goldNum, @NonNull TextView priceNum, @NonNull TextView prizeAmount,
      @NonNull ImageView signupGoldImg, @NonNull TextView signupNum,
      @NonNull ConstraintLayout signupNumLayout, @NonNull ConstraintLayout submitGoldLayout,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.avatarOverlay = avatarOverlay;
    this.bannerPic = bannerPic;
    this.contextLayout = contextLayout;
    this.goldNum = goldNum;
    this.priceNum = priceNum;
    this.prizeAmount = prizeAmount;
    this.signupGoldImg = signupGoldImg;
    this.signupNum = signupNum;
    this.signupNumLayout = signupNumLayout;
    this.submitGoldLayout = submitGoldLayout;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCheckinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCheckinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The inflater
    // never attaches the view; the next step does that by hand.
    View root = inflater.inflate(LayoutIds.adapter_checkin_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCheckinActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.action_layout;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when no view has the id.
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = ViewIds.avatar_overlay;
      AvatarOverlayView avatarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (avatarOverlay == null) {
        break missingId;
      }

      id = ViewIds.banner_pic;
      SimpleDraweeView bannerPic = ViewBindings.findChildViewById(rootView, id);
      if (bannerPic == null) {
        break missingId;
      }

      id = ViewIds.context_layout;
      ConstraintLayout contextLayout = ViewBindings.findChildViewById(rootView, id);
      if (contextLayout == null) {
        break missingId;
      }

      id = ViewIds.gold_num;
      TextView goldNum = ViewBindings.findChildViewById(rootView, id);
      if (goldNum == null) {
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

      id = ViewIds.signup_gold_img;
      ImageView signupGoldImg = ViewBindings.findChildViewById(rootView, id);
      if (signupGoldImg == null) {
        break missingId;
      }

      id = ViewIds.signup_num;
      TextView signupNum = ViewBindings.findChildViewById(rootView, id);
      if (signupNum == null) {
        break missingId;
      }

      id = ViewIds.signup_num_layout;
      ConstraintLayout signupNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupNumLayout == null) {
        break missingId;
      }

      id = ViewIds.submit_gold_layout;
      ConstraintLayout submitGoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitGoldLayout == null) {
        break missingId;
      }

      id = ViewIds.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, for
      // example a root from some other layout.
      return new AdapterCheckinActivityBinding((ConstraintLayout) rootView, actionLayout,
          avatarOverlay, bannerPic, contextLayout, goldNum, priceNum, prizeAmount, signupGoldImg,
          signupNum, signupNumLayout, submitGoldLayout, time);
    }
    // Turns the numeric id into its resource name for the message. If actionLayout is found but
    // avatarOverlay is not, id still holds ViewIds.avatar_overlay here, so that name is reported
    // and the ten later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
