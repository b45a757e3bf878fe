/*
 * Binds the views of one reminder list item. inflate builds the tree from
 * CourseLayouts.course_remindlist_item, optionally adds it to a parent, and passes the root to
 * bind. bind looks up six child views by CourseIds value in a fixed order. It builds the instance
 * only when all six are present; otherwise it throws a NullPointerException naming the first id it
 * could not find. All fields are final and set once, so an instance stays tied to the view tree it
 * was bound to.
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

public final class CourseRemindlistItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, not a view found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView courseRemindlistItemIvTaskStatus;

  @NonNull
  public final TextView courseRemindlistItemTvCourseLiveStatus;

  @NonNull
  public final TextView courseRemindlistItemTvSubTitle;

  @NonNull
  public final TextView courseRemindlistItemTvTeacher;

  @NonNull
  public final TextView courseRemindlistItemTvTime;

  @NonNull
  public final TextView courseRemindlistItemTvTitle;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private CourseRemindlistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView courseRemindlistItemIvTaskStatus,
      @NonNull TextView courseRemindlistItemTvCourseLiveStatus,
      @NonNull TextView courseRemindlistItemTvSubTitle,
      @NonNull TextView courseRemindlistItemTvTeacher, @NonNull TextView courseRemindlistItemTvTime,
      @NonNull TextView courseRemindlistItemTvTitle) {
    this.rootView = rootView;
    this.courseRemindlistItemIvTaskStatus = courseRemindlistItemIvTaskStatus;
    this.courseRemindlistItemTvCourseLiveStatus = courseRemindlistItemTvCourseLiveStatus;
    this.courseRemindlistItemTvSubTitle = courseRemindlistItemTvSubTitle;
    this.courseRemindlistItemTvTeacher = courseRemindlistItemTvTeacher;
    this.courseRemindlistItemTvTime = courseRemindlistItemTvTime;
    this.courseRemindlistItemTvTitle = courseRemindlistItemTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseRemindlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRemindlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done below, so bind gets the inflated root itself.
    View root = inflater.inflate(CourseLayouts.course_remindlist_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRemindlistItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If several views are missing, only the earliest in this order is reported; for example,
      // missing both the title and the time views reports the time id.
      id = CourseIds.course_remindlist_item_iv_taskStatus;
      ImageView courseRemindlistItemIvTaskStatus = rootView.findViewById(id);
      if (courseRemindlistItemIvTaskStatus == null) {
        break missingId;
      }

      id = CourseIds.course_remindlist_item_tv_courseLiveStatus;
      TextView courseRemindlistItemTvCourseLiveStatus = rootView.findViewById(id);
      if (courseRemindlistItemTvCourseLiveStatus == null) {
        break missingId;
      }

      id = CourseIds.course_remindlist_item_tv_subTitle;
      TextView courseRemindlistItemTvSubTitle = rootView.findViewById(id);
      if (courseRemindlistItemTvSubTitle == null) {
        break missingId;
      }

      id = CourseIds.course_remindlist_item_tv_teacher;
      TextView courseRemindlistItemTvTeacher = rootView.findViewById(id);
      if (courseRemindlistItemTvTeacher == null) {
        break missingId;
      }

      id = CourseIds.course_remindlist_item_tv_time;
      TextView courseRemindlistItemTvTime = rootView.findViewById(id);
      if (courseRemindlistItemTvTime == null) {
        break missingId;
      }

      id = CourseIds.course_remindlist_item_tv_title;
      TextView courseRemindlistItemTvTitle = rootView.findViewById(id);
      if (courseRemindlistItemTvTitle == null) {
        break missingId;
      }

      return new CourseRemindlistItemBinding((RelativeLayout) rootView,
          courseRemindlistItemIvTaskStatus, courseRemindlistItemTvCourseLiveStatus,
          courseRemindlistItemTvSubTitle, courseRemindlistItemTvTeacher, courseRemindlistItemTvTime,
          courseRemindlistItemTvTitle);
    }
    // id holds the value of the lookup that failed, because each step assigns it before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
