/*
 * Gives callers typed, non-null references to the views of the post list guide signup layout. Both
 * inflate overloads end in bind, which can also be called directly on a root inflated elsewhere.
 * bind looks up all nine required children under the root. Only if every one is present does it
 * cast the root to ConstraintLayout and pass everything to the private constructor. All fields are
 * final, so a binding stays tied to the view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.calligraphy.base.view.AvatarOverlayView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class PostListGuideSignupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarOverlayView avatarOverlay;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseNameLabel;

  @NonNull
  public final ImageView signUpBtn;

  @NonNull
  public final LinearLayout signUpBtnLlyt;

  @NonNull
  public final LinearLayout signUpGoldLlyt;

  @NonNull
  public final ImageView signupGoldIc;

  @NonNull
  public final TextView signupGoldNum;

  @NonNull
  public final TextView signupNum;

  /**
   * Only bind calls this, and only after every argument has been checked non-null.
   */
  private PostListGuideSignupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarOverlayView avatarOverlay, @NonNull TextView courseName,
      @NonNull TextView courseNameLabel, @NonNull ImageView signUpBtn,
      @NonNull LinearLayout signUpBtnLlyt, @NonNull LinearLayout signUpGoldLlyt,
      @NonNull ImageView signupGoldIc, @NonNull TextView signupGoldNum,
      @NonNull TextView signupNum) {
    this.rootView = rootView;
    this.avatarOverlay = avatarOverlay;
    this.courseName = courseName;
    this.courseNameLabel = courseNameLabel;
    this.signUpBtn = signUpBtn;
    this.signUpBtnLlyt = signUpBtnLlyt;
    this.signUpGoldLlyt = signUpGoldLlyt;
    this.signupGoldIc = signupGoldIc;
    this.signupGoldNum = signupGoldNum;
    this.signupNum = signupNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater drops the layout root's own layout parameters, and the caller
   * must add the returned root to a container itself.
   */
  @NonNull
  public static PostListGuideSignupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostListGuideSignupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root rather than parent,
    // which is the view bind needs. parent is still passed so the root gets layout parameters
    // suited to it.
    View root = inflater.inflate(LayoutRes.post_list_guide_signup_view, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostListGuideSignupViewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // id is set before each lookup, so after a break it holds the absent view's ID. For example,
    // if avatar_overlay is found but course_name is not, the block exits with id set to
    // course_name and the later seven lookups never run.
    missingId: {
      id = ViewIds.avatar_overlay;
      AvatarOverlayView avatarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (avatarOverlay == null) {
        break missingId;
      }

      id = ViewIds.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = ViewIds.course_name_label;
      TextView courseNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (courseNameLabel == null) {
        break missingId;
      }

      id = ViewIds.sign_up_btn;
      ImageView signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = ViewIds.sign_up_btn_llyt;
      LinearLayout signUpBtnLlyt = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtnLlyt == null) {
        break missingId;
      }

      id = ViewIds.sign_up_gold_llyt;
      LinearLayout signUpGoldLlyt = ViewBindings.findChildViewById(rootView, id);
      if (signUpGoldLlyt == null) {
        break missingId;
      }

      id = ViewIds.signup_gold_ic;
      ImageView signupGoldIc = ViewBindings.findChildViewById(rootView, id);
      if (signupGoldIc == null) {
        break missingId;
      }

      id = ViewIds.signup_gold_num;
      TextView signupGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (signupGoldNum == null) {
        break missingId;
      }

      id = ViewIds.signup_num;
      TextView signupNum = ViewBindings.findChildViewById(rootView, id);
      if (signupNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PostListGuideSignupViewBinding((ConstraintLayout) rootView, avatarOverlay,
          courseName, courseNameLabel, signUpBtn, signUpBtnLlyt, signUpGoldLlyt, signupGoldIc,
          signupGoldNum, signupNum);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
