/*
 * Binds the phone verification screen's LinearLayout root to a tip text, a code field, a send-code
 * text and a verify control. The inflate overloads inflate without attaching, attach by hand on
 * request and pass the root to bind, which looks up the four views by id and throws naming the
 * first one absent.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.dailylogic.R;

/**
 * Binding for the phone verification screen (layout activity_verify_phone).
 */
public final class ActivityVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubTips;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView btnVerify;

  private ActivityVerifyPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSubTips, @NonNull EditText etCode, @NonNull TextView tvSendCode, @NonNull TextView btnVerify) {
    this.rootView = rootView;
    this.tvSubTips = tvSubTips;
    this.etCode = etCode;
    this.tvSendCode = tvSendCode;
    this.btnVerify = btnVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root instead of the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order tv_sub_tips, et_code, tv_send_code, btn_verify decides which id is
      // reported when more than one is missing.
      id = R.id.tv_sub_tips;
      TextView tvSubTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTips == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      // btn_verify is bound as TextView, so a Button in the layout also fits, while a view of an
      // unrelated type throws ClassCastException here.
      TextView btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      return new ActivityVerifyPhoneBinding((LinearLayout) rootView, tvSubTips, etCode, tvSendCode, btnVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
