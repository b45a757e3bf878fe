/*
 * Binds one selected-date list item whose root is a LinearLayout. inflate builds it from
 * CourseLayouts.course_selected_date_item, optionally attaches it to a parent, and hands the root
 * to bind. bind finds six children by CourseIds value in a fixed order and throws, naming the
 * first missing id, before any instance is built.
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

import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public final class CourseSelectedDateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attendClassTime;

  @NonNull
  public final TextView courseAttendDate;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseTeacherName;

  @NonNull
  public final ImageView courseVideoStatus;

  @NonNull
  public final TextView productionName;

  /**
   * Private, so every instance comes from bind with all six views already checked against null.
   */
  private CourseSelectedDateItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attendClassTime, @NonNull TextView courseAttendDate,
      @NonNull TextView courseName, @NonNull TextView courseTeacherName,
      @NonNull ImageView courseVideoStatus, @NonNull TextView productionName) {
    this.rootView = rootView;
    this.attendClassTime = attendClassTime;
    this.courseAttendDate = courseAttendDate;
    this.courseName = courseName;
    this.courseTeacherName = courseTeacherName;
    this.courseVideoStatus = courseVideoStatus;
    this.productionName = productionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSelectedDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSelectedDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind receives the new root, not the
    // parent; a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(CourseLayouts.course_selected_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSelectedDateItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = CourseIds.attendClassTime;
      TextView attendClassTime = rootView.findViewById(id);
      if (attendClassTime == null) {
        break missingId;
      }

      id = CourseIds.courseAttendDate;
      TextView courseAttendDate = rootView.findViewById(id);
      if (courseAttendDate == null) {
        break missingId;
      }

      id = CourseIds.courseName;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = CourseIds.courseTeacherName;
      TextView courseTeacherName = rootView.findViewById(id);
      if (courseTeacherName == null) {
        break missingId;
      }

      // The lookups stop at the first null. For example, if only this image view is missing, four
      // text views are found, then id holds course_video_status when the break runs.
      id = CourseIds.course_video_status;
      ImageView courseVideoStatus = rootView.findViewById(id);
      if (courseVideoStatus == null) {
        break missingId;
      }

      id = CourseIds.productionName;
      TextView productionName = rootView.findViewById(id);
      if (productionName == null) {
        break missingId;
      }

      return new CourseSelectedDateItemBinding((LinearLayout) rootView, attendClassTime,
          courseAttendDate, courseName, courseTeacherName, courseVideoStatus, productionName);
    }
    // getResourceName maps the stored id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
