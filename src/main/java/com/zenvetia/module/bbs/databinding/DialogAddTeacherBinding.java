/*
 * Gives typed access to the views of an inflated add-teacher dialog: its text, QR code image and
 * three action buttons. The inflate overloads create the dialog content and pass it to bind, which
 * finds the five children by id in order and builds the binding only when all exist. No listeners
 * or contents are set here, so the dialog code must fill the QR image and hook each button itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.bbs.R;

/**
 * Binding for the add-your-teacher dialog of a post: the teacher's text, the QR code and its copy, save and close buttons (layout dialog_add_teacher).
 */
public final class DialogAddTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddTeacher;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnSaveQrCode;

  @NonNull
  public final TextView btnClose;

  /**
   * Private, so within this class bind is the only way an instance is made.
   */
  private DialogAddTeacherBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddTeacher, @NonNull ImageView ivQrCode, @NonNull TextView btnCopy, @NonNull TextView btnSaveQrCode, @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.tvAddTeacher = tvAddTeacher;
    this.ivQrCode = ivQrCode;
    this.btnCopy = btnCopy;
    this.btnSaveQrCode = btnSaveQrCode;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the call return the dialog content itself rather than the parent; with
    // attachToParent true it is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTeacherBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that fails leaves the block with id on that view. If btn_copy were missing,
    // the message would name btn_copy and the two buttons after it would not be checked.
    missingId: {
      id = R.id.tv_add_teacher;
      TextView tvAddTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTeacher == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_save_qr_code;
      TextView btnSaveQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveQrCode == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogAddTeacherBinding((LinearLayout) rootView, tvAddTeacher, ivQrCode, btnCopy, btnSaveQrCode, btnClose);
    }
    // Reached only after a failed lookup; getResourceName gives the id's readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
