/*
 * Wraps the views of the video speed dialog layout as typed fields, so callers need no repeated
 * lookups. Both inflate overloads end in bind. bind looks up every required child by ID on the
 * inflated root, then either builds the binding or throws, naming the first ID it could not find.
 * The object only holds view references, and getRoot hands back the layout root.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public final class DialogVideoSpeedPlayBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is the same object as the public rootView field,
   * because bind passes the one root view, cast to RelativeLayout, for both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView dialogBack;

  @NonNull
  public final ImageView ivLine01;

  @NonNull
  public final ImageView ivLine02;

  @NonNull
  public final ImageView ivLine03;

  @NonNull
  public final ImageView ivLine04;

  @NonNull
  public final ImageView ivMoreOperationSpeed;

  @NonNull
  public final RelativeLayout llLine01;

  @NonNull
  public final RelativeLayout llLine02;

  @NonNull
  public final RelativeLayout llLine03;

  @NonNull
  public final RelativeLayout llLine04;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvLine01;

  @NonNull
  public final TextView tvLine02;

  @NonNull
  public final TextView tvLine03;

  @NonNull
  public final TextView tvLine04;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found and is non-null.
   */
  private DialogVideoSpeedPlayBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView dialogBack,
      @NonNull ImageView ivLine01, @NonNull ImageView ivLine02, @NonNull ImageView ivLine03,
      @NonNull ImageView ivLine04, @NonNull ImageView ivMoreOperationSpeed,
      @NonNull RelativeLayout llLine01, @NonNull RelativeLayout llLine02,
      @NonNull RelativeLayout llLine03, @NonNull RelativeLayout llLine04,
      @NonNull RelativeLayout rootView, @NonNull TextView tvLine01, @NonNull TextView tvLine02,
      @NonNull TextView tvLine03, @NonNull TextView tvLine04) {
    this.rootView_ = rootView_;
    this.dialogBack = dialogBack;
    this.ivLine01 = ivLine01;
    this.ivLine02 = ivLine02;
    this.ivLine03 = ivLine03;
    this.ivLine04 = ivLine04;
    this.ivMoreOperationSpeed = ivMoreOperationSpeed;
    this.llLine01 = llLine01;
    this.llLine02 = llLine02;
    this.llLine03 = llLine03;
    this.llLine04 = llLine04;
    this.rootView = rootView;
    this.tvLine01 = tvLine01;
    this.tvLine02 = tvLine02;
    this.tvLine03 = tvLine03;
    this.tvLine04 = tvLine04;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogVideoSpeedPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML have no container
    // to build LayoutParams from and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSpeedPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards.
    // LayoutInflater.inflate returns the parent rather than the inflated view when it attaches,
    // and bind needs the inflated root. The parent is still passed so that layout params are
    // generated for it.
    View root = inflater.inflate(CourseLayouts.dialog_video_speed_play, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoSpeedPlayBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the labelled block is left, it
    // still holds the ID that was not found. For example, if iv_line_03 is absent, checking stops
    // there and the exception names that resource, even though later views were never checked.
    int id;
    missingId: {
      id = CourseIds.dialog_back;
      ImageView dialogBack = rootView.findViewById(id);
      if (dialogBack == null) {
        break missingId;
      }

      id = CourseIds.iv_line_01;
      ImageView ivLine01 = rootView.findViewById(id);
      if (ivLine01 == null) {
        break missingId;
      }

      id = CourseIds.iv_line_02;
      ImageView ivLine02 = rootView.findViewById(id);
      if (ivLine02 == null) {
        break missingId;
      }

      id = CourseIds.iv_line_03;
      ImageView ivLine03 = rootView.findViewById(id);
      if (ivLine03 == null) {
        break missingId;
      }

      id = CourseIds.iv_line_04;
      ImageView ivLine04 = rootView.findViewById(id);
      if (ivLine04 == null) {
        break missingId;
      }

      id = CourseIds.iv_more_operation_speed;
      ImageView ivMoreOperationSpeed = rootView.findViewById(id);
      if (ivMoreOperationSpeed == null) {
        break missingId;
      }

      id = CourseIds.ll_line_01;
      RelativeLayout llLine01 = rootView.findViewById(id);
      if (llLine01 == null) {
        break missingId;
      }

      id = CourseIds.ll_line_02;
      RelativeLayout llLine02 = rootView.findViewById(id);
      if (llLine02 == null) {
        break missingId;
      }

      id = CourseIds.ll_line_03;
      RelativeLayout llLine03 = rootView.findViewById(id);
      if (llLine03 == null) {
        break missingId;
      }

      id = CourseIds.ll_line_04;
      RelativeLayout llLine04 = rootView.findViewById(id);
      if (llLine04 == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a RelativeLayout fails here
      // with ClassCastException instead of the missing-view exception.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = CourseIds.tv_line_01;
      TextView tvLine01 = rootView.findViewById(id);
      if (tvLine01 == null) {
        break missingId;
      }

      id = CourseIds.tv_line_02;
      TextView tvLine02 = rootView.findViewById(id);
      if (tvLine02 == null) {
        break missingId;
      }

      id = CourseIds.tv_line_03;
      TextView tvLine03 = rootView.findViewById(id);
      if (tvLine03 == null) {
        break missingId;
      }

      id = CourseIds.tv_line_04;
      TextView tvLine04 = rootView.findViewById(id);
      if (tvLine04 == null) {
        break missingId;
      }

      return new DialogVideoSpeedPlayBinding((RelativeLayout) rootView, dialogBack, ivLine01,
          ivLine02, ivLine03, ivLine04, ivMoreOperationSpeed, llLine01, llLine02, llLine03, llLine04,
          rootView1, tvLine01, tvLine02, tvLine03, tvLine04);
    }
    // getResourceName gives the fully qualified package:type/entry name of the failing ID, so the
    // message identifies exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
