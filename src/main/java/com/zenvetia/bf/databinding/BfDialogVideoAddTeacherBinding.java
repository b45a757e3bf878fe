/*
 * Binds the add-teacher dialog: two ImageViews (close and teacher picture) and two TextViews
 * (teacher id text and add button) under a LinearLayout root. Callers use inflate, which always
 * ends in bind, or call bind on a view they already have. bind resolves the four ids one by one
 * and either returns a complete holder or throws naming the first absent id.
 */
package com.zenvetia.bf.databinding;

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
import com.zenvetia.bf.R;

/**
 * Binding for the add-teacher dialog of the bf video pages (layout bf_dialog_video_add_teacher).
 */
public final class BfDialogVideoAddTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTeacherWx;

  @NonNull
  public final TextView tvTeacherWechat;

  @NonNull
  public final TextView btnAddWechat;

  private BfDialogVideoAddTeacherBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivTeacherWx, @NonNull TextView tvTeacherWechat, @NonNull TextView btnAddWechat) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTeacherWx = ivTeacherWx;
    this.tvTeacherWechat = tvTeacherWechat;
    this.btnAddWechat = btnAddWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfDialogVideoAddTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false. The root comes back unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfDialogVideoAddTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating into parent with attach false still lets the parent supply layout params when it
    // is non-null. The view itself is added only by the addView below.
    View root = inflater.inflate(R.layout.bf_dialog_video_add_teacher, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      // Callers who want attaching must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfDialogVideoAddTeacherBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups share one id variable. A null result from any of them breaks to the
    // resource-name lookup, so the error always describes the first missing child: iv_close, then
    // iv_teacher_wx, then tv_teacher_wechat, then btn_add_wechat.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_teacher_wx;
      ImageView ivTeacherWx = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherWx == null) {
        break missingId;
      }

      id = R.id.tv_teacher_wechat;
      TextView tvTeacherWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherWechat == null) {
        break missingId;
      }

      id = R.id.btn_add_wechat;
      TextView btnAddWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWechat == null) {
        break missingId;
      }

      // All four fields are non-null from here on. The holder never exposes a partly bound dialog.
      return new BfDialogVideoAddTeacherBinding((LinearLayout) rootView, ivClose, ivTeacherWx, tvTeacherWechat, btnAddWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
