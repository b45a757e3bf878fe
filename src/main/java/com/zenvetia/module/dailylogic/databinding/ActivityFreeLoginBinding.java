/*
 * Gives screen code typed, non-null references to the views of the activity_free_login layout,
 * including two nested bindings for merged sub-layouts. A caller either inflates the layout, where
 * the one-argument inflate defers to the three-argument one, or passes an existing view straight
 * to bind. bind resolves 24 child ids in a fixed order and calls the private constructor only when
 * every lookup has succeeded. Otherwise the first missing id stops the process with a
 * NullPointerException that names the resource, and a root that is not a ConstraintLayout fails
 * the final cast.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutRes;
import app.res2.ViewIds;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * fixed at that point.
 */
public final class ActivityFreeLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button sendSmsButton;

  @NonNull
  public final CheckBox pwdVisibleCheckBox;

  @NonNull
  public final CheckBox protocolCheckBox;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText verificationCodeEdit;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView helloText;

  @NonNull
  public final ImageView newUserTipsIcon;

  /**
   * A nested binding over the view found under login_phone_merge, not a view itself; the children
   * of that section are looked up by MergeLoginAbroadPhoneBinding.bind.
   */
  @NonNull
  public final MergeLoginAbroadPhoneBinding loginPhoneMerge;

  /**
   * Likewise a nested binding, created by MergeLoginTabBinding.bind from the view found under
   * login_tab_merge.
   */
  @NonNull
  public final MergeLoginTabBinding tabMergeBinding;

  @NonNull
  public final TextView warnDescText;

  @NonNull
  public final TextView protocolDescText;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final TextView getVerifyCodeText;

  /**
   * Declared as ImageView despite its tv_ id, and bind casts the view under tv_login_new_user_tips
   * to ImageView, so the layout must place an ImageView-compatible view there or binding throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView loginNewUserTipsIcon;

  @NonNull
  public final TextView otherLoginText;

  @NonNull
  public final TextView passwordLoginText;

  /**
   * Here tv_tourist is bound as a TextView, while ActivityForgetPassWordBinding binds the same id
   * name as a Space; each class follows the view type in its own layout.
   */
  @NonNull
  public final TextView touristText;

  @NonNull
  public final TextView wxLoginText;

  /**
   * Parameters follow the order in which bind resolves the views; several neighbours share a type,
   * so reordering them would still compile but store views in the wrong fields.
   */
  private ActivityFreeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button sendSmsButton, @NonNull CheckBox pwdVisibleCheckBox,
      @NonNull CheckBox protocolCheckBox, @NonNull EditText passwordEdit,
      @NonNull EditText phoneEdit, @NonNull EditText verificationCodeEdit,
      @NonNull ImageButton clearButton, @NonNull ImageView backIcon, @NonNull ImageView logoImage,
      @NonNull LinearLayout loginLayout, @NonNull LinearLayout toolbarLayout,
      @NonNull TextView helloText, @NonNull ImageView newUserTipsIcon,
      @NonNull MergeLoginAbroadPhoneBinding loginPhoneMerge,
      @NonNull MergeLoginTabBinding tabMergeBinding, @NonNull TextView warnDescText,
      @NonNull TextView protocolDescText, @NonNull TextView forgetPasswordText,
      @NonNull TextView getVerifyCodeText, @NonNull ImageView loginNewUserTipsIcon,
      @NonNull TextView otherLoginText, @NonNull TextView passwordLoginText,
      @NonNull TextView touristText, @NonNull TextView wxLoginText) {
    this.rootView = rootView;
    this.sendSmsButton = sendSmsButton;
    this.pwdVisibleCheckBox = pwdVisibleCheckBox;
    this.protocolCheckBox = protocolCheckBox;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.verificationCodeEdit = verificationCodeEdit;
    this.clearButton = clearButton;
    this.backIcon = backIcon;
    this.logoImage = logoImage;
    this.loginLayout = loginLayout;
    this.toolbarLayout = toolbarLayout;
    this.helloText = helloText;
    this.newUserTipsIcon = newUserTipsIcon;
    this.loginPhoneMerge = loginPhoneMerge;
    this.tabMergeBinding = tabMergeBinding;
    this.warnDescText = warnDescText;
    this.protocolDescText = protocolDescText;
    this.forgetPasswordText = forgetPasswordText;
    this.getVerifyCodeText = getVerifyCodeText;
    this.loginNewUserTipsIcon = loginNewUserTipsIcon;
    this.otherLoginText = otherLoginText;
    this.passwordLoginText = passwordLoginText;
    this.touristText = touristText;
    this.wxLoginText = wxLoginText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent, so the root's layout_ attributes are not resolved
   * against a container.
   */
  @NonNull
  public static ActivityFreeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create LayoutParams suited to the
    // parent while still returning the layout root itself; inflating with attach true would return
    // parent, which bind could not use as the layout root.
    View root = inflater.inflate(LayoutRes.activity_free_login, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the lookup with its id.
    int id;
    // The labeled block turns every failed lookup into a jump to the code after it, where id still
    // holds the id of the view that was not found.
    missingId: {
      id = ViewIds.btn_sms_code;
      // findChildViewById searches the descendants of rootView and returns null on no match. The
      // result is cast to Button on assignment, so a differently typed view under btn_sms_code
      // throws ClassCastException instead of the missing-view exception.
      Button sendSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsButton == null) {
        break missingId;
      }

      id = ViewIds.cb_pwd_visible;
      CheckBox pwdVisibleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pwdVisibleCheckBox == null) {
        break missingId;
      }

      id = ViewIds.check_protocol;
      CheckBox protocolCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (protocolCheckBox == null) {
        break missingId;
      }

      id = ViewIds.et_password;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = ViewIds.et_phone;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = ViewIds.et_verification_code;
      EditText verificationCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeEdit == null) {
        break missingId;
      }

      id = ViewIds.ib_clear;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // iv_back and iv_logo are the same id names that ActivityForgetPassWordBinding resolves, but
      // each lookup searches only below the rootView passed in, so a binding only ever holds views
      // from its own tree.
      id = ViewIds.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.ll_login;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_toolbar;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = ViewIds.login_hello;
      TextView helloText = ViewBindings.findChildViewById(rootView, id);
      if (helloText == null) {
        break missingId;
      }

      id = ViewIds.login_new_user_tips;
      ImageView newUserTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (newUserTipsIcon == null) {
        break missingId;
      }

      id = ViewIds.login_phone_merge;
      View loginPhoneMergeView = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneMergeView == null) {
        break missingId;
      }
      // Wrapped only after the null check, so MergeLoginAbroadPhoneBinding.bind never receives a
      // missing container.
      MergeLoginAbroadPhoneBinding loginPhoneMerge = MergeLoginAbroadPhoneBinding.bind(loginPhoneMergeView);

      id = ViewIds.login_tab_merge;
      View loginTabMerge = ViewBindings.findChildViewById(rootView, id);
      if (loginTabMerge == null) {
        break missingId;
      }
      MergeLoginTabBinding tabMergeBinding = MergeLoginTabBinding.bind(loginTabMerge);

      id = ViewIds.login_warn_desc;
      TextView warnDescText = ViewBindings.findChildViewById(rootView, id);
      if (warnDescText == null) {
        break missingId;
      }

      id = ViewIds.protocol_desc;
      TextView protocolDescText = ViewBindings.findChildViewById(rootView, id);
      if (protocolDescText == null) {
        break missingId;
      }

      id = ViewIds.tv_forget_password;
      TextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = ViewIds.tv_get_verify_code;
      TextView getVerifyCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getVerifyCodeText == null) {
        break missingId;
      }

      id = ViewIds.tv_login_new_user_tips;
      ImageView loginNewUserTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginNewUserTipsIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_other_login;
      TextView otherLoginText = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginText == null) {
        break missingId;
      }

      id = ViewIds.tv_password_login;
      TextView passwordLoginText = ViewBindings.findChildViewById(rootView, id);
      if (passwordLoginText == null) {
        break missingId;
      }

      id = ViewIds.tv_tourist;
      TextView touristText = ViewBindings.findChildViewById(rootView, id);
      if (touristText == null) {
        break missingId;
      }

      id = ViewIds.tv_wx_login;
      TextView wxLoginText = ViewBindings.findChildViewById(rootView, id);
      if (wxLoginText == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new ActivityFreeLoginBinding((ConstraintLayout) rootView, sendSmsButton,
          pwdVisibleCheckBox, protocolCheckBox, passwordEdit, phoneEdit, verificationCodeEdit,
          clearButton, backIcon, logoImage, loginLayout, toolbarLayout, helloText, newUserTipsIcon,
          loginPhoneMerge, tabMergeBinding, warnDescText, protocolDescText, forgetPasswordText,
          getVerifyCodeText, loginNewUserTipsIcon, otherLoginText, passwordLoginText, touristText,
          wxLoginText);
    }
    // getResourceName converts the numeric id into package:type/entry form; for example, if
    // et_verification_code were absent the message would end with id/et_verification_code. Because
    // lookups stop at the first null, ids later in the order are never checked in that call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
