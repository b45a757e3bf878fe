/*
 * Gives screen code typed, non-null references to the views of the activity_forget_pass_word
 * layout. Both inflate overloads produce the root view and pass it to bind. bind resolves each
 * required child id in a fixed order, wraps the two merged sub-layouts in their own binding
 * objects, and only then calls the private constructor. An instance therefore exists only when
 * every lookup succeeded. Otherwise the first missing id raises a NullPointerException naming that
 * resource, and the root must be a ConstraintLayout because bind casts it to one.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutRes;
import app.res2.ViewIds;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps the views found at
 * bind time even if the hierarchy is changed later.
 */
public final class ActivityForgetPassWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final EditText identityNumEdit;

  @NonNull
  public final EditText userNumEdit;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearCodeIcon;

  @NonNull
  public final ImageButton clearUserButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout findAccountLayout;

  @NonNull
  public final TextView helloText;

  /**
   * Not a view but a nested binding, built from the view found under login_phone_merge; the
   * children of that section are resolved by MergeLoginAbroadPhoneBinding.bind, not by the lookups
   * in this class.
   */
  @NonNull
  public final MergeLoginAbroadPhoneBinding loginPhoneMerge;

  @NonNull
  public final MergeLoginTabBinding tabMergeBinding;

  @NonNull
  public final TextView warnDescText;

  @NonNull
  public final TextView findAccountText;

  @NonNull
  public final TextView getIdentityCodeText;

  /**
   * Typed as Space although its id is tv_tourist; bind casts whatever view carries that id to
   * Space, so the layout must declare a Space there or binding fails with a ClassCastException.
   */
  @NonNull
  public final Space touristSpace;

  private ActivityForgetPassWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button nextStepButton, @NonNull EditText identityNumEdit,
      @NonNull EditText userNumEdit, @NonNull ImageView backIcon, @NonNull ImageView clearCodeIcon,
      @NonNull ImageButton clearUserButton, @NonNull ImageView logoImage,
      @NonNull LinearLayout findAccountLayout, @NonNull TextView helloText,
      @NonNull MergeLoginAbroadPhoneBinding loginPhoneMerge,
      @NonNull MergeLoginTabBinding tabMergeBinding, @NonNull TextView warnDescText,
      @NonNull TextView findAccountText, @NonNull TextView getIdentityCodeText,
      @NonNull Space touristSpace) {
    this.rootView = rootView;
    this.nextStepButton = nextStepButton;
    this.identityNumEdit = identityNumEdit;
    this.userNumEdit = userNumEdit;
    this.backIcon = backIcon;
    this.clearCodeIcon = clearCodeIcon;
    this.clearUserButton = clearUserButton;
    this.logoImage = logoImage;
    this.findAccountLayout = findAccountLayout;
    this.helloText = helloText;
    this.loginPhoneMerge = loginPhoneMerge;
    this.tabMergeBinding = tabMergeBinding;
    this.warnDescText = warnDescText;
    this.findAccountText = findAccountText;
    this.getIdentityCodeText = getIdentityCodeText;
    this.touristSpace = touristSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view is returned detached.
   */
  @NonNull
  public static ActivityForgetPassWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching LayoutParams for the root;
    // attach stays false because inflating with attach set would return the parent instead of the
    // layout root that bind needs, so attaching is done separately below.
    View root = inflater.inflate(LayoutRes.activity_forget_pass_word, parent, false);
    if (attachToParent) {
      // Dereferences parent, so a caller passing attachToParent as true must also pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassWordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the lookup with its id.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below, with id still
    // holding the id that was not found; the success path returns from inside the block and never
    // reaches that code.
    missingId: {
      id = ViewIds.btn_next_step;
      // findChildViewById yields null when no descendant of rootView has this id. The generic
      // result is also cast to Button on assignment, so a view of another type under this id
      // throws ClassCastException rather than reaching the missing-view path.
      Button nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = ViewIds.et_identity_num;
      EditText identityNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (identityNumEdit == null) {
        break missingId;
      }

      id = ViewIds.et_user_num;
      EditText userNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (userNumEdit == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_code;
      ImageView clearCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearCodeIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_user;
      ImageButton clearUserButton = ViewBindings.findChildViewById(rootView, id);
      if (clearUserButton == null) {
        break missingId;
      }

      id = ViewIds.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.ll_find_account;
      LinearLayout findAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (findAccountLayout == null) {
        break missingId;
      }

      id = ViewIds.login_hello;
      TextView helloText = ViewBindings.findChildViewById(rootView, id);
      if (helloText == null) {
        break missingId;
      }

      id = ViewIds.login_phone_merge;
      View loginPhoneMergeView = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneMergeView == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so the nested bind never receives a missing
      // container.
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

      id = ViewIds.tv_find_account;
      TextView findAccountText = ViewBindings.findChildViewById(rootView, id);
      if (findAccountText == null) {
        break missingId;
      }

      id = ViewIds.tv_get_identity_code;
      TextView getIdentityCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getIdentityCodeText == null) {
        break missingId;
      }

      id = ViewIds.tv_tourist;
      Space touristSpace = ViewBindings.findChildViewById(rootView, id);
      if (touristSpace == null) {
        break missingId;
      }

      // Reached only after all 15 lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout, and any other root type throws ClassCastException here.
      return new ActivityForgetPassWordBinding((ConstraintLayout) rootView, nextStepButton,
          identityNumEdit, userNumEdit, backIcon, clearCodeIcon, clearUserButton, logoImage,
          findAccountLayout, helloText, loginPhoneMerge, tabMergeBinding, warnDescText,
          findAccountText, getIdentityCodeText, touristSpace);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so if et_user_num is
    // missing the message ends with id/et_user_num. Lookups after the failing one never run, so
    // only the first missing id in the order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
