/*
 * Gives typed access to a list-item layout holding an image view and three text views. Both
 * inflate overloads build the view tree and hand it to bind, which can also wrap a view inflated
 * elsewhere. bind checks each required child in a fixed order and returns an instance only when
 * all four exist; otherwise it throws, naming the first absent one.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class CourseDataDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseDataName;

  @NonNull
  public final TextView courseDataType;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView openCourseware;

  private CourseDataDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseDataName, @NonNull TextView courseDataType,
      @NonNull ImageView iconImg, @NonNull TextView openCourseware) {
    this.rootView = rootView;
    this.courseDataName = courseDataName;
    this.courseDataType = courseDataType;
    this.iconImg = iconImg;
    this.openCourseware = openCourseware;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDataDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDataDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. When attachToParent is
    // true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.course_data_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDataDialogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the missing view's id in it.
      id = ViewIds.course_data_name;
      TextView courseDataName = ViewBindings.findChildViewById(rootView, id);
      if (courseDataName == null) {
        break missingId;
      }

      id = ViewIds.course_data_type;
      TextView courseDataType = ViewBindings.findChildViewById(rootView, id);
      if (courseDataType == null) {
        break missingId;
      }

      id = ViewIds.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = ViewIds.open_courseware;
      TextView openCourseware = ViewBindings.findChildViewById(rootView, id);
      if (openCourseware == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CourseDataDialogItemBinding((ConstraintLayout) rootView, courseDataName,
          courseDataType, iconImg, openCourseware);
    }
    // Example: if course_data_name is found but course_data_type is not, the block breaks with id
    // holding course_data_type, and its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
