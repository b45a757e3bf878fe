/*
 * Gives typed access to the schedule page's views: a bar with a back image, a title and right-hand
 * text; a week strip with month and year labels and a toggle; a pull-to-refresh list; two no-data
 * layouts; and a month calendar under a header of four texts. Both inflate overloads end in bind,
 * which casts each view found by id to its declared type and passes the twenty views, plus the
 * root, to the private constructor in declaration order. bind can also wrap a tree inflated
 * elsewhere.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.zenvetia.course.ui.calendar.month.MonthCalendarView;
import com.zenvetia.course.ui.calendar.week.WeekCalendarView;

import com.zenvetia.course.R;

/** The views of activity_new_schedule: the schedule's bar, the week strip and month calendar with their headers, the lesson list and its empty and no-network views. */
public final class ActivityNewScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The bar's three views are bound to the ids ending in _schedule, so other layouts' bar ids do
   * not collide with them.
   */
  @NonNull
  public final ImageView actionbarButtonBackSchedule;

  @NonNull
  public final TextView actionbarTitleSchedule;

  @NonNull
  public final TextView headerRightTextSchedule;

  /**
   * Two plain labels bound to activity_calendar_for_week_month and
   * activity_calendar_for_week_year. Nothing in this class sets their text.
   */
  @NonNull
  public final TextView activityCalendarForWeekMonth;

  @NonNull
  public final TextView activityCalendarForWeekYear;

  /**
   * The toggle layout and its image are held as separate fields, so a caller can listen for clicks
   * on either one.
   */
  @NonNull
  public final RelativeLayout activityWeekClickToMonthLayout;

  @NonNull
  public final ImageView activityWeekClickToMonth;

  /**
   * WeekCalendarView and MonthCalendarView come from this app's calendar packages. This class only
   * holds the instances and configures neither.
   */
  @NonNull
  public final WeekCalendarView activityCalendarForWeek;

  @NonNull
  public final PullToRefreshRecyclerView activityCalendarForCourseList;

  /**
   * Two distinct empty states are kept: activity_schedule_no_data, and the
   * activity_course_packagelist_*_nodata layout with its own image and text. Their ids are looked
   * up only within this root, so the shared-looking names resolve to this layout's views.
   */
  @NonNull
  public final LinearLayout activityScheduleNoData;

  @NonNull
  public final RelativeLayout activityCoursePackagelistRlNodata;

  @NonNull
  public final ImageView activityCoursePackagelistIvNodata;

  @NonNull
  public final TextView activityCoursePackagelistTvNodata;

  /**
   * The month layout groups the header texts (left, content, right, to-today) and mcvCalendar. The
   * caller can show or hide it as one block.
   */
  @NonNull
  public final RelativeLayout activityCalendarForMonthLayout;

  @NonNull
  public final RelativeLayout activityCalendarForMonthShowTitleLayout;

  @NonNull
  public final TextView activityCalendarForMonthLeftOnclick;

  @NonNull
  public final TextView activityCalendarForMonthContent;

  @NonNull
  public final TextView activityCalendarForMonthRightOnclick;

  @NonNull
  public final TextView activityCalendarForMonthToToday;

  @NonNull
  public final MonthCalendarView mcvCalendar;

  /**
   * The long positional list mixes many TextViews, ImageViews and RelativeLayouts, so the compiler
   * cannot catch a swapped pair of the same type. bind must pass the arguments in exactly this
   * order.
   */
  private ActivityNewScheduleBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarButtonBackSchedule, @NonNull TextView actionbarTitleSchedule, @NonNull TextView headerRightTextSchedule, @NonNull TextView activityCalendarForWeekMonth, @NonNull TextView activityCalendarForWeekYear, @NonNull RelativeLayout activityWeekClickToMonthLayout, @NonNull ImageView activityWeekClickToMonth, @NonNull WeekCalendarView activityCalendarForWeek, @NonNull PullToRefreshRecyclerView activityCalendarForCourseList, @NonNull LinearLayout activityScheduleNoData, @NonNull RelativeLayout activityCoursePackagelistRlNodata, @NonNull ImageView activityCoursePackagelistIvNodata, @NonNull TextView activityCoursePackagelistTvNodata, @NonNull RelativeLayout activityCalendarForMonthLayout, @NonNull RelativeLayout activityCalendarForMonthShowTitleLayout, @NonNull TextView activityCalendarForMonthLeftOnclick, @NonNull TextView activityCalendarForMonthContent, @NonNull TextView activityCalendarForMonthRightOnclick, @NonNull TextView activityCalendarForMonthToToday, @NonNull MonthCalendarView mcvCalendar) {
    this.rootView = rootView;
    this.actionbarButtonBackSchedule = actionbarButtonBackSchedule;
    this.actionbarTitleSchedule = actionbarTitleSchedule;
    this.headerRightTextSchedule = headerRightTextSchedule;
    this.activityCalendarForWeekMonth = activityCalendarForWeekMonth;
    this.activityCalendarForWeekYear = activityCalendarForWeekYear;
    this.activityWeekClickToMonthLayout = activityWeekClickToMonthLayout;
    this.activityWeekClickToMonth = activityWeekClickToMonth;
    this.activityCalendarForWeek = activityCalendarForWeek;
    this.activityCalendarForCourseList = activityCalendarForCourseList;
    this.activityScheduleNoData = activityScheduleNoData;
    this.activityCoursePackagelistRlNodata = activityCoursePackagelistRlNodata;
    this.activityCoursePackagelistIvNodata = activityCoursePackagelistIvNodata;
    this.activityCoursePackagelistTvNodata = activityCoursePackagelistTvNodata;
    this.activityCalendarForMonthLayout = activityCalendarForMonthLayout;
    this.activityCalendarForMonthShowTitleLayout = activityCalendarForMonthShowTitleLayout;
    this.activityCalendarForMonthLeftOnclick = activityCalendarForMonthLeftOnclick;
    this.activityCalendarForMonthContent = activityCalendarForMonthContent;
    this.activityCalendarForMonthRightOnclick = activityCalendarForMonthRightOnclick;
    this.activityCalendarForMonthToToday = activityCalendarForMonthToToday;
    this.mcvCalendar = mcvCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the add under this method's control; a given parent only supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_new_schedule, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewScheduleBinding bind(@NonNull View rootView) {
    // Each cast throws ClassCastException if the view under that id has another type. An id absent
    // from the tree gives null, because findViewById returns null rather than throwing.
    return new ActivityNewScheduleBinding((LinearLayout) rootView,
        (ImageView) rootView.findViewById(R.id.actionbarButtonBack_schedule),
        (TextView) rootView.findViewById(R.id.actionbarTitle_schedule),
        (TextView) rootView.findViewById(R.id.headerRightText_schedule),
        (TextView) rootView.findViewById(R.id.activity_calendar_for_week_month),
        (TextView) rootView.findViewById(R.id.activity_calendar_for_week_year),
        (RelativeLayout) rootView.findViewById(R.id.activity_week_click_to_month_layout),
        (ImageView) rootView.findViewById(R.id.activity_week_click_to_month),
        (WeekCalendarView) rootView.findViewById(R.id.activity_calendar_for_week),
        (PullToRefreshRecyclerView) rootView.findViewById(R.id.activity_calendar_for_course_list),
        (LinearLayout) rootView.findViewById(R.id.activity_schedule_no_data),
        (RelativeLayout) rootView.findViewById(R.id.activity_course_packagelist_rl_nodata),
        (ImageView) rootView.findViewById(R.id.activity_course_packagelist_iv_nodata),
        (TextView) rootView.findViewById(R.id.activity_course_packagelist_tv_nodata),
        (RelativeLayout) rootView.findViewById(R.id.activity_calendar_for_month_layout),
        (RelativeLayout) rootView.findViewById(R.id.activity_calendar_for_month_show_title_layout),
        (TextView) rootView.findViewById(R.id.activity_calendar_for_month_left_onclick),
        (TextView) rootView.findViewById(R.id.activity_calendar_for_month_content),
        (TextView) rootView.findViewById(R.id.activity_calendar_for_month_right_onclick),
        (TextView) rootView.findViewById(R.id.activity_calendar_for_month_to_today),
        (MonthCalendarView) rootView.findViewById(R.id.mcvCalendar));
  }
}
