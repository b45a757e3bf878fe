/*
 * Wraps one inflated list-item view tree and exposes fourteen public view fields, so callers reach
 * each view without repeated lookups; one of those fields is the root itself. inflate builds the
 * tree from CourseLayouts.course_packagelist_item, optionally adds it to a parent, and passes the
 * root to bind. bind can also be called directly on a view tree that is already inflated. bind
 * resolves each child by its CourseIds value and calls the private constructor only after every
 * lookup succeeds, so a built instance never holds a null view.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public final class CoursePackagelistItemBinding implements ViewBinding {
  /**
   * Set once from the view given to bind and returned by getRoot. It is the same object as
   * coursePackagelistItemBg.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind stores the root view here, so this is the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout coursePackagelistItemBg;

  @NonNull
  public final ImageView coursePackagelistItemIsExpiredImage;

  @NonNull
  public final RelativeLayout coursePackagelistItemIsExpiredLayout;

  @NonNull
  public final ImageView coursePackagelistItemIvNext;

  @NonNull
  public final RelativeLayout coursePackagelistItemLayout;

  @NonNull
  public final RelativeLayout coursePackagelistItemLl;

  @NonNull
  public final ProgressBar coursePackagelistItemPbStudentProgress;

  @NonNull
  public final ProgressBar coursePackagelistItemPbTeacherProgress;

  @NonNull
  public final LinearLayout coursePackagelistItemStudent;

  @NonNull
  public final LinearLayout coursePackagelistItemTeacher;

  @NonNull
  public final TextView coursePackagelistItemTvPresent;

  @NonNull
  public final TextView coursePackagelistItemTvStudentProgress;

  @NonNull
  public final TextView coursePackagelistItemTvTeacherProgress;

  @NonNull
  public final TextView coursePackagelistItemTvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every child against null.
   */
  private CoursePackagelistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coursePackagelistItemBg,
      @NonNull ImageView coursePackagelistItemIsExpiredImage,
      @NonNull RelativeLayout coursePackagelistItemIsExpiredLayout,
      @NonNull ImageView coursePackagelistItemIvNext,
      @NonNull RelativeLayout coursePackagelistItemLayout,
      @NonNull RelativeLayout coursePackagelistItemLl,
      @NonNull ProgressBar coursePackagelistItemPbStudentProgress,
      @NonNull ProgressBar coursePackagelistItemPbTeacherProgress,
      @NonNull LinearLayout coursePackagelistItemStudent,
      @NonNull LinearLayout coursePackagelistItemTeacher,
      @NonNull TextView coursePackagelistItemTvPresent,
      @NonNull TextView coursePackagelistItemTvStudentProgress,
      @NonNull TextView coursePackagelistItemTvTeacherProgress,
      @NonNull TextView coursePackagelistItemTvTitle) {
    this.rootView = rootView;
    this.coursePackagelistItemBg = coursePackagelistItemBg;
    this.coursePackagelistItemIsExpiredImage = coursePackagelistItemIsExpiredImage;
    this.coursePackagelistItemIsExpiredLayout = coursePackagelistItemIsExpiredLayout;
    this.coursePackagelistItemIvNext = coursePackagelistItemIvNext;
    this.coursePackagelistItemLayout = coursePackagelistItemLayout;
    this.coursePackagelistItemLl = coursePackagelistItemLl;
    this.coursePackagelistItemPbStudentProgress = coursePackagelistItemPbStudentProgress;
    this.coursePackagelistItemPbTeacherProgress = coursePackagelistItemPbTeacherProgress;
    this.coursePackagelistItemStudent = coursePackagelistItemStudent;
    this.coursePackagelistItemTeacher = coursePackagelistItemTeacher;
    this.coursePackagelistItemTvPresent = coursePackagelistItemTvPresent;
    this.coursePackagelistItemTvStudentProgress = coursePackagelistItemTvStudentProgress;
    this.coursePackagelistItemTvTeacherProgress = coursePackagelistItemTvTeacherProgress;
    this.coursePackagelistItemTvTitle = coursePackagelistItemTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePackagelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the inflater has no container from which to
    // build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePackagelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams of the
    // parent's type from the root's attributes without adding the view. Attaching is done
    // separately below, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(CourseLayouts.course_packagelist_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order. For a layout that lacks only
   * course_packagelist_item_iv_next, the first two lookups succeed, id is then set to that value,
   * and the third lookup returns null. Control then jumps past the return to the throw at the end.
   */
  @NonNull
  public static CoursePackagelistItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Unchecked cast: a root that is not a RelativeLayout fails here with ClassCastException
      // before any id lookup runs.
      RelativeLayout coursePackagelistItemBg = (RelativeLayout) rootView;

      // findViewById checks the root and all its descendants, so the matching view may sit at any
      // depth in the tree.
      id = CourseIds.course_packagelist_item_is_expired_image;
      ImageView coursePackagelistItemIsExpiredImage = rootView.findViewById(id);
      if (coursePackagelistItemIsExpiredImage == null) {
        break missingId;
      }

      id = CourseIds.course_packagelist_item_is_expired_layout;
      RelativeLayout coursePackagelistItemIsExpiredLayout = rootView.findViewById(id);
      if (coursePackagelistItemIsExpiredLayout == null) {
        break missingId;
      }

      id = CourseIds.course_packagelist_item_iv_next;
      ImageView coursePackagelistItemIvNext = rootView.findViewById(id);
      if (coursePackagelistItemIvNext == null) {
        break missingId;
      }

      id = CourseIds.course_packagelist_item_layout;
      RelativeLayout coursePackagelistItemLayout = rootView.findViewById(id);
      if (coursePackagelistItemLayout == null) {
        break missingId;
      }

      id = CourseIds.course_packagelist_item_ll;
      RelativeLayout coursePackagelistItemLl = rootView.findViewById(id);
      if (coursePackagelistItemLl == null) {
        break missingId;
      }

      id = CourseIds.course_packagelist_item_pb_studentProgress;
      ProgressBar coursePackagelistItemPbStudentProgress = rootView.findViewById(id);
      if (coursePackagelistItemPbStudentProgress == null) {
        break missingId;
      }

      id = CourseIds.course_packagelist_item_pb_teacherProgress;
      ProgressBar coursePackagelistItemPbTeacherProgress = rootView.findViewById(id);
      if (coursePackagelistItemPbTeacherProgress == null) {
        break missingId;
      }

      id = CourseIds.course_packagelist_item_student;
      LinearLayout coursePackagelistItemStudent = rootView.findViewById(id);
      if (coursePackagelistItemStudent == null) {
        break missingId;
      }

      id = CourseIds.course_packagelist_item_teacher;
      LinearLayout coursePackagelistItemTeacher = rootView.findViewById(id);
      if (coursePackagelistItemTeacher == null) {
        break missingId;
      }

      id = CourseIds.course_packagelist_item_tv_present;
      TextView coursePackagelistItemTvPresent = rootView.findViewById(id);
      if (coursePackagelistItemTvPresent == null) {
        break missingId;
      }

      id = CourseIds.course_packagelist_item_tv_studentProgress;
      TextView coursePackagelistItemTvStudentProgress = rootView.findViewById(id);
      if (coursePackagelistItemTvStudentProgress == null) {
        break missingId;
      }

      id = CourseIds.course_packagelist_item_tv_teacherProgress;
      TextView coursePackagelistItemTvTeacherProgress = rootView.findViewById(id);
      if (coursePackagelistItemTvTeacherProgress == null) {
        break missingId;
      }

      id = CourseIds.course_packagelist_item_tv_title;
      TextView coursePackagelistItemTvTitle = rootView.findViewById(id);
      if (coursePackagelistItemTvTitle == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and coursePackagelistItemBg end
      // up as the same object.
      return new CoursePackagelistItemBinding((RelativeLayout) rootView, coursePackagelistItemBg,
          coursePackagelistItemIsExpiredImage, coursePackagelistItemIsExpiredLayout,
          coursePackagelistItemIvNext, coursePackagelistItemLayout, coursePackagelistItemLl,
          coursePackagelistItemPbStudentProgress, coursePackagelistItemPbTeacherProgress,
          coursePackagelistItemStudent, coursePackagelistItemTeacher, coursePackagelistItemTvPresent,
          coursePackagelistItemTvStudentProgress, coursePackagelistItemTvTeacherProgress,
          coursePackagelistItemTvTitle);
    }
    // id still holds the value assigned just before the failed lookup, because each step sets it
    // first. getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
