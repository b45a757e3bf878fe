/*
 * Holds the views of a schedule lesson row under a LinearLayout root: text views for time, state,
 * course and package names and teacher, a SimpleDraweeView portrait, a divider view and four text
 * buttons. inflate creates the row unattached, optionally adds it to the parent, and hands it to
 * bind. bind resolves all eleven ids in one constructor call, and the final fields keep those
 * views for the binding's life.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import com.zenvetia.course.R;

/** The views of schedule_list_item_course: a lesson row of the schedule with its time, state, names, teacher and buttons. */
public final class ScheduleListItemCourseBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scheduleListItemCourseTime;

  @NonNull
  public final TextView scheduleListItemCourseStatus;

  @NonNull
  public final TextView scheduleListItemCourseName;

  @NonNull
  public final TextView scheduleListItemCoursePackagename;

  /**
   * A Fresco SimpleDraweeView shows an image only once a URI or controller is set on it; this
   * binding only finds the view.
   */
  @NonNull
  public final SimpleDraweeView scheduleListItemCoursePortrait;

  @NonNull
  public final TextView scheduleListItemCourseTeacherName;

  /**
   * A plain View, so its cast in bind always succeeds whenever the id is found.
   */
  @NonNull
  public final View scheduleListItemCourseBtndivide;

  /**
   * BtnPre and Btn1 to Btn3 are four TextViews of the same type. The arguments in bind must follow
   * this parameter order, because swapping two of them would still compile and silently mix up the
   * buttons.
   */
  @NonNull
  public final TextView scheduleListItemCourseBtnPre;

  @NonNull
  public final TextView scheduleListItemCourseBtn1;

  @NonNull
  public final TextView scheduleListItemCourseBtn2;

  @NonNull
  public final TextView scheduleListItemCourseBtn3;

  private ScheduleListItemCourseBinding(@NonNull LinearLayout rootView, @NonNull TextView scheduleListItemCourseTime, @NonNull TextView scheduleListItemCourseStatus, @NonNull TextView scheduleListItemCourseName, @NonNull TextView scheduleListItemCoursePackagename, @NonNull SimpleDraweeView scheduleListItemCoursePortrait, @NonNull TextView scheduleListItemCourseTeacherName, @NonNull View scheduleListItemCourseBtndivide, @NonNull TextView scheduleListItemCourseBtnPre, @NonNull TextView scheduleListItemCourseBtn1, @NonNull TextView scheduleListItemCourseBtn2, @NonNull TextView scheduleListItemCourseBtn3) {
    this.rootView = rootView;
    this.scheduleListItemCourseTime = scheduleListItemCourseTime;
    this.scheduleListItemCourseStatus = scheduleListItemCourseStatus;
    this.scheduleListItemCourseName = scheduleListItemCourseName;
    this.scheduleListItemCoursePackagename = scheduleListItemCoursePackagename;
    this.scheduleListItemCoursePortrait = scheduleListItemCoursePortrait;
    this.scheduleListItemCourseTeacherName = scheduleListItemCourseTeacherName;
    this.scheduleListItemCourseBtndivide = scheduleListItemCourseBtndivide;
    this.scheduleListItemCourseBtnPre = scheduleListItemCourseBtnPre;
    this.scheduleListItemCourseBtn1 = scheduleListItemCourseBtn1;
    this.scheduleListItemCourseBtn2 = scheduleListItemCourseBtn2;
    this.scheduleListItemCourseBtn3 = scheduleListItemCourseBtn3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleListItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleListItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the row's LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.schedule_list_item_course, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleListItemCourseBinding bind(@NonNull View rootView) {
    // Id names are case-sensitive, and schedule_list_item_course_teacherName keeps its capital N.
    // A view of another class under any id throws ClassCastException before the binding exists.
    return new ScheduleListItemCourseBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.schedule_list_item_course_time),
        (TextView) rootView.findViewById(R.id.schedule_list_item_course_status),
        (TextView) rootView.findViewById(R.id.schedule_list_item_course_name),
        (TextView) rootView.findViewById(R.id.schedule_list_item_course_packagename),
        (SimpleDraweeView) rootView.findViewById(R.id.schedule_list_item_course_portrait),
        (TextView) rootView.findViewById(R.id.schedule_list_item_course_teacherName),
        (View) rootView.findViewById(R.id.schedule_list_item_course_btndivide),
        (TextView) rootView.findViewById(R.id.schedule_list_item_course_btn_pre),
        (TextView) rootView.findViewById(R.id.schedule_list_item_course_btn1),
        (TextView) rootView.findViewById(R.id.schedule_list_item_course_btn2),
        (TextView) rootView.findViewById(R.id.schedule_list_item_course_btn3));
  }
}
