/*
 * Binds a dialog layout with a LinearLayout root holding a close image, a SimpleDraweeView and a
 * save text view. inflate always ends in bind, which looks up the three children in order. It
 * returns a binding only when all three exist; otherwise it throws a NullPointerException naming
 * the first missing id.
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
 * View binding of layout dialog_free_add_teacher_wechat: the teacher's WeChat QR code dialog (the code, save button, close).
 */
public final class DialogFreeAddTeacherWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SimpleDraweeView ivCodePhoto;

  @NonNull
  public final TextView btSave;

  private DialogFreeAddTeacherWechatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull SimpleDraweeView ivCodePhoto, @NonNull TextView btSave) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCodePhoto = ivCodePhoto;
    this.btSave = btSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeAddTeacherWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeAddTeacherWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root its layout params without
    // attaching it; the branch below does the attaching.
    View root = inflater.inflate(R.layout.dialog_free_add_teacher_wechat, parent, false);
    // attachToParent true with a null parent fails at addView, so callers passing true must also
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeAddTeacherWechatBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the block that holds the lookups. A break leaves it with id pointing at the
    // view that was not found, and the code after the block builds the message.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.iv_code_photo;
      // SimpleDraweeView is a Fresco view. The lookup's generic result is cast to it at this
      // assignment, so a view of a different class under iv_code_photo would throw
      // ClassCastException here.
      SimpleDraweeView ivCodePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCodePhoto == null) {
        break missingId;
      }
      id = R.id.bt_save;
      TextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }
      // This is reached only when all three lookups returned non-null views.
      return new DialogFreeAddTeacherWechatBinding((LinearLayout) rootView, ivClose, ivCodePhoto, btSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

