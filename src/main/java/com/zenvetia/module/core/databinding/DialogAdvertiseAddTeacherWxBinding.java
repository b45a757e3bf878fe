/*
 * Binds dialog_advertise_add_teacher_wx, a LinearLayout with two ImageViews and three TextViews,
 * and holds the SignExperienceCourseDataObject shown in it. bind resolves the five views in order
 * and throws on the first missing one. Once the binding is built, setSign stores the object and
 * copies its WeChat id into tvWxChatId, so the text follows the last call. The QR image and the
 * copy and save buttons get no data from this class.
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
import com.zenvetia.calligraphy.ui.bbs.advertise.SignExperienceCourseDataObject;
import com.zenvetia.module.core.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout dialog_advertise_add_teacher_wx: the add-the-teacher dialog: the teacher's WeChat QR code and id, copy, save and close.
 */
public final class DialogAdvertiseAddTeacherWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvWxChatId;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnSave;

  private DialogAdvertiseAddTeacherWxBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull ImageView ivQrCode, @NonNull TextView tvWxChatId, @NonNull TextView btnCopy, @NonNull TextView btnSave) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivQrCode = ivQrCode;
    this.tvWxChatId = tvWxChatId;
    this.btnCopy = btnCopy;
    this.btnSave = btnSave;
  }

  /**
   * Null until setSign is first called; getSign returns whatever was last set, including null.
   */
  @Nullable
  private SignExperienceCourseDataObject sign;

  /** The layout's one variable: the sign-up whose WeChat id the dialog shows. */
  public void setSign(@Nullable SignExperienceCourseDataObject sign) {
    this.sign = sign;
    // Runs on every call, so passing null clears the id text instead of leaving the previous one.
    // tvWxChatId comes from the constructor, which bind reaches only with every view found, so it
    // is non-null here.
    tvWxChatId.setText(sign == null ? null : sign.getWxChatId());
  }

  @Nullable
  public SignExperienceCourseDataObject getSign() {
    return sign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdvertiseAddTeacherWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdvertiseAddTeacherWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView because an inflater told to attach returns the
    // parent rather than the inflated root.
    View root = inflater.inflate(R.layout.dialog_advertise_add_teacher_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvertiseAddTeacherWxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is btn_close, iv_qr_code, tv_wx_chat_id, btn_copy, btn_save. id is updated
      // before each lookup, so the failure message names exactly the view that was missing.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_wx_chat_id;
      TextView tvWxChatId = ViewBindings.findChildViewById(rootView, id);
      if (tvWxChatId == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      return new DialogAdvertiseAddTeacherWxBinding((LinearLayout) rootView, btnClose, ivQrCode, tvWxChatId, btnCopy, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
