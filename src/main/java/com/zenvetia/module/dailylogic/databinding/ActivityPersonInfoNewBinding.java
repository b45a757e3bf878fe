/*
 * Binds the activity_person_info_new tree: a back ImageView, a SimpleDraweeView avatar, twelve
 * rows each wrapped in its own PersonInfoListItemBinding, and two trailing TextViews. bind first
 * finds all sixteen views under the root. It then wraps the twelve row views and passes everything
 * to the private constructor in field order. All row fields share one type, so only the field name
 * tells which row a binding refers to.
 */
package com.zenvetia.module.dailylogic.databinding;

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
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.module.dailylogic.R;

/**
 * Binding for the profile page (layout activity_person_info_new): the back button, the avatar, a
 * row (person_info_list_item) for each detail and entry, and the switch-account and log-out buttons.
 */
public final class ActivityPersonInfoNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SimpleDraweeView avatar;

  /**
   * Each row field is built from the view found under that row's own id, so no two rows share an
   * item binding.
   */
  @NonNull
  public final PersonInfoListItemBinding nickName;

  @NonNull
  public final PersonInfoListItemBinding realName;

  @NonNull
  public final PersonInfoListItemBinding gender;

  @NonNull
  public final PersonInfoListItemBinding sign;

  @NonNull
  public final PersonInfoListItemBinding birthday;

  @NonNull
  public final PersonInfoListItemBinding phone;

  @NonNull
  public final PersonInfoListItemBinding bindWx;

  @NonNull
  public final PersonInfoListItemBinding changePassword;

  @NonNull
  public final PersonInfoListItemBinding address;

  @NonNull
  public final PersonInfoListItemBinding cancelAccount;

  @NonNull
  public final PersonInfoListItemBinding feedback;

  @NonNull
  public final PersonInfoListItemBinding msgSetting;

  @NonNull
  public final TextView switchAccount;

  @NonNull
  public final TextView logout;

  /**
   * Parameters must come in field order. All twelve row parameters have the same type, so a
   * swapped pair would still compile but would put one row's binding in another row's field.
   */
  private ActivityPersonInfoNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull SimpleDraweeView avatar, @NonNull PersonInfoListItemBinding nickName, @NonNull PersonInfoListItemBinding realName, @NonNull PersonInfoListItemBinding gender, @NonNull PersonInfoListItemBinding sign, @NonNull PersonInfoListItemBinding birthday, @NonNull PersonInfoListItemBinding phone, @NonNull PersonInfoListItemBinding bindWx, @NonNull PersonInfoListItemBinding changePassword, @NonNull PersonInfoListItemBinding address, @NonNull PersonInfoListItemBinding cancelAccount, @NonNull PersonInfoListItemBinding feedback, @NonNull PersonInfoListItemBinding msgSetting,
      @NonNull TextView switchAccount, @NonNull TextView logout) {
    this.rootView = rootView;
    this.back = back;
    this.avatar = avatar;
    this.nickName = nickName;
    this.realName = realName;
    this.gender = gender;
    this.sign = sign;
    this.birthday = birthday;
    this.phone = phone;
    this.bindWx = bindWx;
    this.changePassword = changePassword;
    this.address = address;
    this.cancelAccount = cancelAccount;
    this.feedback = feedback;
    this.msgSetting = msgSetting;
    this.switchAccount = switchAccount;
    this.logout = logout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached even with a parent, so the inflater returns the new root. Attaching,
    // when asked, is an explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_person_info_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order of the field list. The first null breaks out with id still set,
      // so only the first missing view is reported.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nick_name;
      // Row views are kept as plain View, so any view type with this id passes the lookup. Turning
      // them into item bindings waits until every lookup has succeeded.
      View nickNameView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameView == null) {
        break missingId;
      }

      id = R.id.real_name;
      View realNameView = ViewBindings.findChildViewById(rootView, id);
      if (realNameView == null) {
        break missingId;
      }

      id = R.id.gender;
      View genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.sign;
      View signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.birthday;
      View birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.phone;
      View phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.bind_wx;
      View bindWxView = ViewBindings.findChildViewById(rootView, id);
      if (bindWxView == null) {
        break missingId;
      }

      id = R.id.change_password;
      View changePasswordView = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordView == null) {
        break missingId;
      }

      id = R.id.address;
      View addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.cancel_account;
      View cancelAccountView = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountView == null) {
        break missingId;
      }

      id = R.id.feedback;
      View feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.msg_setting;
      View msgSettingView = ViewBindings.findChildViewById(rootView, id);
      if (msgSettingView == null) {
        break missingId;
      }

      id = R.id.switch_account;
      // The two trailing buttons are typed TextView. A view of another type under these ids fails
      // the assignment with ClassCastException, not with the missing-view error.
      TextView switchAccount = ViewBindings.findChildViewById(rootView, id);
      if (switchAccount == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups. Arguments are evaluated
      // left to right, so each PersonInfoListItemBinding.bind runs in row order, nickName first,
      // before the constructor.
      return new ActivityPersonInfoNewBinding((LinearLayout) rootView, back, avatar,
          PersonInfoListItemBinding.bind(nickNameView), PersonInfoListItemBinding.bind(realNameView), PersonInfoListItemBinding.bind(genderView), PersonInfoListItemBinding.bind(signView), PersonInfoListItemBinding.bind(birthdayView), PersonInfoListItemBinding.bind(phoneView), PersonInfoListItemBinding.bind(bindWxView), PersonInfoListItemBinding.bind(changePasswordView), PersonInfoListItemBinding.bind(addressView), PersonInfoListItemBinding.bind(cancelAccountView), PersonInfoListItemBinding.bind(feedbackView), PersonInfoListItemBinding.bind(msgSettingView),
          switchAccount, logout);
    }
    // Reached only through a break. getResourceName turns the saved id into its package:type/name
    // form, so when only the message-setting row is absent, the message ends with id/msg_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
