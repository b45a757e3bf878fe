/*
 * Binds the layout activity_wx_phone, including a nested MergeLoginAbroadPhoneBinding built from
 * the child with id login_phone_merge, alongside an arrow image, phone and code fields, a clear
 * button, a get-code text and an SMS-code button. bind checks the seven children in order, and for
 * the nested part hands the found container to the other binding's bind. All lookups must succeed
 * before the private constructor runs; the inflate overloads create the view tree and call bind.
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
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.LayoutRes;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout activity_wx_phone.
 */
public final class ActivityWxPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Nested binding for the view with id login_phone_merge; it is built by
   * MergeLoginAbroadPhoneBinding.bind rather than stored as a single widget.
   */
  @NonNull
  public final MergeLoginAbroadPhoneBinding loginPhoneMerge;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final Button btnSmsCode;

  private ActivityWxPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow, @NonNull MergeLoginAbroadPhoneBinding loginPhoneMerge, @NonNull EditText etPhone, @NonNull ImageButton ibClear, @NonNull EditText etVerificationCode, @NonNull TextView tvGetVerifyCode, @NonNull Button btnSmsCode) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.loginPhoneMerge = loginPhoneMerge;
    this.etPhone = etPhone;
    this.ibClear = ibClear;
    this.etVerificationCode = etVerificationCode;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.btnSmsCode = btnSmsCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from app.res2.LayoutRes while bind uses ids from this module's R; attach
    // is kept off so the returned view is the layout root.
    View root = inflater.inflate(LayoutRes.activity_wx_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Only the container is checked here; whether its own children are present is left to
      // MergeLoginAbroadPhoneBinding.bind, and anything that call throws leaves this method before
      // et_phone and the later ids are checked.
      id = R.id.login_phone_merge;
      View loginPhoneMergeView = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneMergeView == null) {
        break missingId;
      }
      MergeLoginAbroadPhoneBinding loginPhoneMerge = MergeLoginAbroadPhoneBinding.bind(loginPhoneMergeView);

      // id moves on to et_phone only after the nested bind returned, so a later break never
      // reports login_phone_merge.
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ib_clear;
      ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.btn_sms_code;
      Button btnSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsCode == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the nested binding is passed in
      // already built.
      return new ActivityWxPhoneBinding((LinearLayout) rootView, ivArrow, loginPhoneMerge, etPhone, ibClear, etVerificationCode, tvGetVerifyCode, btnSmsCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first absent view by full resource name; views missing inside the
    // nested layout are not reported through this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
