/*
 * Binds the create-image share dialog layout, inflated from
 * CourseLayouts.dialog_share_course_create_img, to typed fields. bind finds a SimpleDraweeView, a
 * close ImageView and a save TextView by id and stores them with the ConstraintLayout root. Any
 * missing child ends bind with a NullPointerException that names the missing id.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public final class DialogShareCourseCreateImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView createImgBg;

  /**
   * This is the same object as rootView, because bind assigns the root itself to this field.
   */
  @NonNull
  public final ConstraintLayout iiii;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView saveImgBtn;

  private DialogShareCourseCreateImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView createImgBg, @NonNull ConstraintLayout iiii,
      @NonNull ImageView ivClose, @NonNull TextView saveImgBtn) {
    this.rootView = rootView;
    this.createImgBg = createImgBg;
    this.iiii = iiii;
    this.ivClose = ivClose;
    this.saveImgBtn = saveImgBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareCourseCreateImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareCourseCreateImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to parent only when asked; in that case parent must be
    // non-null.
    View root = inflater.inflate(CourseLayouts.dialog_share_course_create_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order create_img_bg, iv_close, save_img_btn. id always holds the one being
   * checked, so the error names the first absent view.
   */
  @NonNull
  public static DialogShareCourseCreateImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = CourseIds.create_img_bg;
      SimpleDraweeView createImgBg = rootView.findViewById(id);
      if (createImgBg == null) {
        break missingId;
      }

      // Needs no lookup because the root itself is this view. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout iiii = (ConstraintLayout) rootView;

      id = CourseIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = CourseIds.save_img_btn;
      TextView saveImgBtn = rootView.findViewById(id);
      if (saveImgBtn == null) {
        break missingId;
      }

      return new DialogShareCourseCreateImgBinding((ConstraintLayout) rootView, createImgBg,
          iiii, ivClose, saveImgBtn);
    }
    // The resource name of the failing id, used only to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
