/*
 * Binds the verification-code screen, pairing a custom VerificationCodeView with a back image,
 * phone and tip texts, and send-code and extra-action texts under a LinearLayout root. bind
 * locates the six children by id and only then builds the binding, so a caller holding an instance
 * has every field set; the inflate overloads are thin wrappers that create the tree and call bind.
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
import app.res2.LayoutRes;
import com.zenvetia.dailystudy.usercenter.launching.VerificationCodeView;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout activity_verification_code.
 */
public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final VerificationCodeView verificationCodeView;

  @NonNull
  public final TextView tvSendSmsCode;

  @NonNull
  public final TextView tvExtraAction;

  private ActivityVerificationCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvPhone, @NonNull TextView tvTips, @NonNull VerificationCodeView verificationCodeView, @NonNull TextView tvSendSmsCode, @NonNull TextView tvExtraAction) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvPhone = tvPhone;
    this.tvTips = tvTips;
    this.verificationCodeView = verificationCodeView;
    this.tvSendSmsCode = tvSendSmsCode;
    this.tvExtraAction = tvExtraAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from app.res2.LayoutRes rather than this module's R; attach is left off
    // so the return value is the layout root, and addView attaches it only when requested.
    View root = inflater.inflate(LayoutRes.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so a failed search leaves id pointing at that view;
      // iv_back is checked first and tv_extra_action last.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The generic lookup returns the view cast to VerificationCodeView, so the layout must
      // declare that class, or a subclass, under verification_code_view; otherwise this line
      // throws ClassCastException instead of reaching the missing-id path.
      id = R.id.verification_code_view;
      VerificationCodeView verificationCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeView == null) {
        break missingId;
      }

      id = R.id.tv_send_sms_code;
      TextView tvSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_extra_action;
      TextView tvExtraAction = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraAction == null) {
        break missingId;
      }

      return new ActivityVerificationCodeBinding((LinearLayout) rootView, ivBack, tvPhone, tvTips, verificationCodeView, tvSendSmsCode, tvExtraAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported by full resource name, such as the verification_code_view entry
    // when the custom view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
