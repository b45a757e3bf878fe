/*
 * Exposes the four child views of the dialog_advance_payment_sucess layout as final fields beside
 * its LinearLayout root. inflate creates the layout without attaching it, adds it to the parent on
 * request and passes it to bind. bind looks each view up in a fixed order and either returns a
 * complete binding or throws, so a returned binding holds no null view.
 */
package com.zenvetia.course.databinding;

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
import com.zenvetia.course.R;

/**
 * Binding of the deposit-paid dialog (layout dialog_advance_payment_sucess): its title, the
 * teacher's WeChat number, the add-teacher button and the close button.
 */
public final class DialogAdvancePaymentSucessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTeacher;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView tvTeacherWechatNum;

  @NonNull
  public final TextView tvTitle;

  private DialogAdvancePaymentSucessBinding(@NonNull LinearLayout rootView, @NonNull TextView addTeacher,
      @NonNull ImageView closeBtn, @NonNull TextView tvTeacherWechatNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addTeacher = addTeacher;
    this.closeBtn = closeBtn;
    this.tvTeacherWechatNum = tvTeacherWechatNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdvancePaymentSucessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. The parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_advance_payment_sucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvancePaymentSucessBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a lookup fails and the block is
    // left, the exception names that view.
    int id;
    missingId: {
      id = R.id.add_teacher;
      TextView addTeacher = ViewBindings.findChildViewById(rootView, id);
      if (addTeacher == null) {
        break missingId;
      }
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }
      id = R.id.tv_teacher_wechat_num;
      TextView tvTeacherWechatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherWechatNum == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new DialogAdvancePaymentSucessBinding((LinearLayout) rootView, addTeacher, closeBtn, tvTeacherWechatNum,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name, so a missing close_btn yields a message ending in a name of the form
    // package:id/close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
