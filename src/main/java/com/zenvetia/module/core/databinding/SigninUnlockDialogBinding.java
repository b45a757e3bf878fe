/*
 * Binds the signin_unlock_dialog layout: a LinearLayout root and fifteen required child views.
 * Among them are a close button, icons, title and count texts, two submit rows with their image
 * and text, a cancel text and a bottom text. inflate always ends in bind, which fetches the
 * children in a fixed order and stops at the first one not found. The binding holds only
 * references and sets no text, image or listener itself.
 */
package com.zenvetia.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.core.R;

/**
 * View binding of layout signin_unlock_dialog: the sign-up dialog that costs gold or a price.
 */
public final class SigninUnlockDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView signupTitleIc;

  @NonNull
  public final ImageView signinIc;

  @NonNull
  public final TextView signinTitle;

  /**
   * Declared as plain View, so code using it can reach only View methods, and whatever widget the
   * layout puts at this id is accepted.
   */
  @NonNull
  public final View signinNumLeft;

  @NonNull
  public final TextView signinNum;

  /**
   * Same plain-View typing as signinNumLeft.
   */
  @NonNull
  public final View signinNumRight;

  /**
   * Bound independently of topSubmitImg and topSubmitText. The binding records no parent-child
   * link between them, only that all three exist under the root.
   */
  @NonNull
  public final LinearLayout signinSubmitTop;

  @NonNull
  public final ImageView topSubmitImg;

  @NonNull
  public final TextView topSubmitText;

  @NonNull
  public final LinearLayout signinSubmit;

  @NonNull
  public final TextView signinSubmitText;

  @NonNull
  public final ImageView rightSubmitImg;

  @NonNull
  public final TextView signinCancel;

  @NonNull
  public final TextView signinBottom;

  /**
   * Takes every view already resolved and non-null. The argument order must match the call in bind
   * exactly, because several parameters share a type and a swap would still compile.
   */
  private SigninUnlockDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull ImageView signupTitleIc, @NonNull ImageView signinIc, @NonNull TextView signinTitle, @NonNull View signinNumLeft, @NonNull TextView signinNum, @NonNull View signinNumRight, @NonNull LinearLayout signinSubmitTop, @NonNull ImageView topSubmitImg, @NonNull TextView topSubmitText, @NonNull LinearLayout signinSubmit, @NonNull TextView signinSubmitText, @NonNull ImageView rightSubmitImg, @NonNull TextView signinCancel, @NonNull TextView signinBottom) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.signupTitleIc = signupTitleIc;
    this.signinIc = signinIc;
    this.signinTitle = signinTitle;
    this.signinNumLeft = signinNumLeft;
    this.signinNum = signinNum;
    this.signinNumRight = signinNumRight;
    this.signinSubmitTop = signinSubmitTop;
    this.topSubmitImg = topSubmitImg;
    this.topSubmitText = topSubmitText;
    this.signinSubmit = signinSubmit;
    this.signinSubmitText = signinSubmitText;
    this.rightSubmitImg = rightSubmitImg;
    this.signinCancel = signinCancel;
    this.signinBottom = signinBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninUnlockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninUnlockDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies LayoutParams only. The view is added to it in the next step, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.signin_unlock_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninUnlockDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run top to bottom, and id is overwritten before each one. When a view is
      // missing, the exception names that view and later views are never searched.
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.signup_title_ic;
      ImageView signupTitleIc = ViewBindings.findChildViewById(rootView, id);
      if (signupTitleIc == null) {
        break missingId;
      }

      id = R.id.signin_ic;
      ImageView signinIc = ViewBindings.findChildViewById(rootView, id);
      if (signinIc == null) {
        break missingId;
      }

      id = R.id.signin_title;
      TextView signinTitle = ViewBindings.findChildViewById(rootView, id);
      if (signinTitle == null) {
        break missingId;
      }

      id = R.id.signin_num_left;
      // Looked up as View, so any widget type with this id passes. The typed lookups around it
      // throw ClassCastException instead of returning null if their id names a different class.
      View signinNumLeft = ViewBindings.findChildViewById(rootView, id);
      if (signinNumLeft == null) {
        break missingId;
      }

      id = R.id.signin_num;
      TextView signinNum = ViewBindings.findChildViewById(rootView, id);
      if (signinNum == null) {
        break missingId;
      }

      id = R.id.signin_num_right;
      View signinNumRight = ViewBindings.findChildViewById(rootView, id);
      if (signinNumRight == null) {
        break missingId;
      }

      id = R.id.signin_submit_top;
      LinearLayout signinSubmitTop = ViewBindings.findChildViewById(rootView, id);
      if (signinSubmitTop == null) {
        break missingId;
      }

      id = R.id.top_submit_img;
      ImageView topSubmitImg = ViewBindings.findChildViewById(rootView, id);
      if (topSubmitImg == null) {
        break missingId;
      }

      id = R.id.top_submit_text;
      TextView topSubmitText = ViewBindings.findChildViewById(rootView, id);
      if (topSubmitText == null) {
        break missingId;
      }

      id = R.id.signin_submit;
      LinearLayout signinSubmit = ViewBindings.findChildViewById(rootView, id);
      if (signinSubmit == null) {
        break missingId;
      }

      id = R.id.signin_submit_text;
      TextView signinSubmitText = ViewBindings.findChildViewById(rootView, id);
      if (signinSubmitText == null) {
        break missingId;
      }

      id = R.id.right_submit_img;
      ImageView rightSubmitImg = ViewBindings.findChildViewById(rootView, id);
      if (rightSubmitImg == null) {
        break missingId;
      }

      id = R.id.signin_cancel;
      TextView signinCancel = ViewBindings.findChildViewById(rootView, id);
      if (signinCancel == null) {
        break missingId;
      }

      id = R.id.signin_bottom;
      TextView signinBottom = ViewBindings.findChildViewById(rootView, id);
      if (signinBottom == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; the id checks above say nothing about
      // the root's type.
      return new SigninUnlockDialogBinding((LinearLayout) rootView, closeBtn, signupTitleIc, signinIc, signinTitle, signinNumLeft, signinNum, signinNumRight, signinSubmitTop, topSubmitImg, topSubmitText, signinSubmit, signinSubmitText, rightSubmitImg, signinCancel, signinBottom);
    }
    // Only reached by a break, with id set to the first absent view. For example, if signin_num is
    // missing, the five lookups before it succeeded and the message names signin_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
