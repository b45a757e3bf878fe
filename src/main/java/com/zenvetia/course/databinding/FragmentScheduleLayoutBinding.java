/*
 * Holds typed references to the views of the schedule fragment layout, whose root must be a
 * LinearLayout. inflate builds the view tree from the layout resource and hands the root to bind,
 * which looks up each child view by id and stops at the first one that is missing. The private
 * constructor runs only when every lookup succeeds, so each public field of a returned binding
 * holds a view. A missing view ends in a NullPointerException that names the id's resource name,
 * and getRoot returns the root the views were found under.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;
import com.zenvetia.course.ui.calendar.ScheduleAllDateLayout;
import com.zenvetia.course.ui.calendar.WeekBarView;
import com.zenvetia.course.ui.calendar.month.MonthCalendarView;
import com.zenvetia.course.ui.calendar.schedule.ScheduleLayout;
import com.zenvetia.course.ui.calendar.week.WeekCalendarView;
import com.zenvetia.course.ui.calendar.year.CalendarYearRecylerView;

/**
 * Every field is final and set once by the constructor; the fields point at views in the existing
 * tree rather than at copies.
 */
public final class FragmentScheduleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityNewScheduleAllDate;

  @NonNull
  public final RelativeLayout activityNewScheduleAllDateLayout;

  /**
   * Custom view types like this one are checked by the assignment in bind: a view with this id but
   * another class raises ClassCastException, not the missing-view error.
   */
  @NonNull
  public final ScheduleAllDateLayout activityNewScheduleAllDateLayoutShow;

  @NonNull
  public final TextView activityNewScheduleAllDateLine;

  @NonNull
  public final ListView activityNewScheduleAllDateList;

  @NonNull
  public final LinearLayout activityNewScheduleAllDateListNoData;

  @NonNull
  public final LinearLayout activityNewScheduleAllDateShow;

  @NonNull
  public final TextView activityNewScheduleAllDateTitle;

  @NonNull
  public final TextView activityNewScheduleAlldateShowTitle;

  @NonNull
  public final TextView activityNewScheduleDate;

  @NonNull
  public final RelativeLayout activityNewScheduleSelectDateLayout;

  @NonNull
  public final RelativeLayout fragmentScheduleLayout;

  @NonNull
  public final RelativeLayout fragmentScheduleLayoutBg;

  @NonNull
  public final LinearLayout fragmentScheduleMonthLayout;

  @NonNull
  public final WeekBarView fragmentScheduleWeekbar;

  @NonNull
  public final RelativeLayout fragmentScheduleYearListLayout;

  @NonNull
  public final RelativeLayout fragmentScheduleYearUpLayoutBg;

  @NonNull
  public final TextView itemScheduleAllDataLine;

  @NonNull
  public final ListView itemScheduleAllDataList;

  @NonNull
  public final LinearLayout itemScheduleAllDataListNoData;

  @NonNull
  public final MonthCalendarView mcvCalendar;

  @NonNull
  public final CalendarYearRecylerView pickerView;

  @NonNull
  public final RelativeLayout rlMonthCalendar;

  @NonNull
  public final LinearLayout rlNoTask;

  @NonNull
  public final RelativeLayout rlScheduleList;

  @NonNull
  public final ListView rvScheduleList;

  @NonNull
  public final TextView scheduleNoDataText;

  @NonNull
  public final ScheduleLayout slSchedule;

  @NonNull
  public final ImageView toolbarBbsIvBack;

  @NonNull
  public final TextView toolbarBbsTvIntent;

  @NonNull
  public final TextView toolbarBbsTvTitle;

  @NonNull
  public final ZenvetiaNoNetworkLayout viewNoNetwork;

  @NonNull
  public final WeekCalendarView wcvCalendar;

  /**
   * Private, so a binding can only come from inflate or bind, which pass only non-null views found
   * under rootView.
   */
  private FragmentScheduleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityNewScheduleAllDate,
      @NonNull RelativeLayout activityNewScheduleAllDateLayout,
      @NonNull ScheduleAllDateLayout activityNewScheduleAllDateLayoutShow,
      @NonNull TextView activityNewScheduleAllDateLine, @NonNull ListView activityNewScheduleAllDateList,
      @NonNull LinearLayout activityNewScheduleAllDateListNoData,
      @NonNull LinearLayout activityNewScheduleAllDateShow,
      @NonNull TextView activityNewScheduleAllDateTitle,
      @NonNull TextView activityNewScheduleAlldateShowTitle,
      @NonNull TextView activityNewScheduleDate,
      @NonNull RelativeLayout activityNewScheduleSelectDateLayout,
      @NonNull RelativeLayout fragmentScheduleLayout,
      @NonNull RelativeLayout fragmentScheduleLayoutBg,
      @NonNull LinearLayout fragmentScheduleMonthLayout,
      @NonNull WeekBarView fragmentScheduleWeekbar,
      @NonNull RelativeLayout fragmentScheduleYearListLayout,
      @NonNull RelativeLayout fragmentScheduleYearUpLayoutBg,
      @NonNull TextView itemScheduleAllDataLine, @NonNull ListView itemScheduleAllDataList,
      @NonNull LinearLayout itemScheduleAllDataListNoData,
      @NonNull MonthCalendarView mcvCalendar, @NonNull CalendarYearRecylerView pickerView,
      @NonNull RelativeLayout rlMonthCalendar, @NonNull LinearLayout rlNoTask,
      @NonNull RelativeLayout rlScheduleList, @NonNull ListView rvScheduleList,
      @NonNull TextView scheduleNoDataText, @NonNull ScheduleLayout slSchedule,
      @NonNull ImageView toolbarBbsIvBack, @NonNull TextView toolbarBbsTvIntent,
      @NonNull TextView toolbarBbsTvTitle, @NonNull ZenvetiaNoNetworkLayout viewNoNetwork,
      @NonNull WeekCalendarView wcvCalendar) {
    // Plain assignments; no view is changed, so building a binding has no effect on the view tree.
    this.rootView = rootView;
    this.activityNewScheduleAllDate = activityNewScheduleAllDate;
    this.activityNewScheduleAllDateLayout = activityNewScheduleAllDateLayout;
    this.activityNewScheduleAllDateLayoutShow = activityNewScheduleAllDateLayoutShow;
    this.activityNewScheduleAllDateLine = activityNewScheduleAllDateLine;
    this.activityNewScheduleAllDateList = activityNewScheduleAllDateList;
    this.activityNewScheduleAllDateListNoData = activityNewScheduleAllDateListNoData;
    this.activityNewScheduleAllDateShow = activityNewScheduleAllDateShow;
    this.activityNewScheduleAllDateTitle = activityNewScheduleAllDateTitle;
    this.activityNewScheduleAlldateShowTitle = activityNewScheduleAlldateShowTitle;
    this.activityNewScheduleDate = activityNewScheduleDate;
    this.activityNewScheduleSelectDateLayout = activityNewScheduleSelectDateLayout;
    this.fragmentScheduleLayout = fragmentScheduleLayout;
    this.fragmentScheduleLayoutBg = fragmentScheduleLayoutBg;
    this.fragmentScheduleMonthLayout = fragmentScheduleMonthLayout;
    this.fragmentScheduleWeekbar = fragmentScheduleWeekbar;
    this.fragmentScheduleYearListLayout = fragmentScheduleYearListLayout;
    this.fragmentScheduleYearUpLayoutBg = fragmentScheduleYearUpLayoutBg;
    this.itemScheduleAllDataLine = itemScheduleAllDataLine;
    this.itemScheduleAllDataList = itemScheduleAllDataList;
    this.itemScheduleAllDataListNoData = itemScheduleAllDataListNoData;
    this.mcvCalendar = mcvCalendar;
    this.pickerView = pickerView;
    this.rlMonthCalendar = rlMonthCalendar;
    this.rlNoTask = rlNoTask;
    this.rlScheduleList = rlScheduleList;
    this.rvScheduleList = rvScheduleList;
    this.scheduleNoDataText = scheduleNoDataText;
    this.slSchedule = slSchedule;
    this.toolbarBbsIvBack = toolbarBbsIvBack;
    this.toolbarBbsTvIntent = toolbarBbsTvIntent;
    this.toolbarBbsTvTitle = toolbarBbsTvTitle;
    this.viewNoNetwork = viewNoNetwork;
    this.wcvCalendar = wcvCalendar;
  }

  /**
   * Returns the same LinearLayout that was given to bind, which is the view to attach or to use as
   * the fragment's content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no container: the root is left detached and gets no LayoutParams from a
   * parent, so the caller must add it somewhere.
   */
  @NonNull
  public static FragmentScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build LayoutParams from the parent and
    // makes it return the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(CourseLayouts.fragment_schedule_layout, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all of these ids, including one that was not inflated by
   * this class.
   */
  @NonNull
  public static FragmentScheduleLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it and skip
    // the constructor; only the return inside the block exits normally.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names the
      // first one in this sequence, starting with activity_new_schedule_all_date.
      id = CourseIds.activity_new_schedule_all_date;
      // findViewById searches rootView and its descendants, and the assignment casts the result to
      // the declared type.
      LinearLayout activityNewScheduleAllDate = rootView.findViewById(id);
      if (activityNewScheduleAllDate == null) {
        break missingId;
      }

      id = CourseIds.activity_new_schedule_all_date_layout;
      RelativeLayout activityNewScheduleAllDateLayout = rootView.findViewById(id);
      if (activityNewScheduleAllDateLayout == null) {
        break missingId;
      }

      id = CourseIds.activity_new_schedule_all_date_layout_show;
      ScheduleAllDateLayout activityNewScheduleAllDateLayoutShow = rootView.findViewById(id);
      if (activityNewScheduleAllDateLayoutShow == null) {
        break missingId;
      }

      id = CourseIds.activity_new_schedule_all_date_line;
      TextView activityNewScheduleAllDateLine = rootView.findViewById(id);
      if (activityNewScheduleAllDateLine == null) {
        break missingId;
      }

      id = CourseIds.activity_new_schedule_all_date_list;
      ListView activityNewScheduleAllDateList = rootView.findViewById(id);
      if (activityNewScheduleAllDateList == null) {
        break missingId;
      }

      id = CourseIds.activity_new_schedule_all_date_list_no_data;
      LinearLayout activityNewScheduleAllDateListNoData = rootView.findViewById(id);
      if (activityNewScheduleAllDateListNoData == null) {
        break missingId;
      }

      id = CourseIds.activity_new_schedule_all_date_show;
      LinearLayout activityNewScheduleAllDateShow = rootView.findViewById(id);
      if (activityNewScheduleAllDateShow == null) {
        break missingId;
      }

      id = CourseIds.activity_new_schedule_all_date_title;
      TextView activityNewScheduleAllDateTitle = rootView.findViewById(id);
      if (activityNewScheduleAllDateTitle == null) {
        break missingId;
      }

      id = CourseIds.activity_new_schedule_alldate_show_title;
      TextView activityNewScheduleAlldateShowTitle = rootView.findViewById(id);
      if (activityNewScheduleAlldateShowTitle == null) {
        break missingId;
      }

      id = CourseIds.activity_new_schedule_date;
      TextView activityNewScheduleDate = rootView.findViewById(id);
      if (activityNewScheduleDate == null) {
        break missingId;
      }

      id = CourseIds.activity_new_schedule_select_date_layout;
      RelativeLayout activityNewScheduleSelectDateLayout = rootView.findViewById(id);
      if (activityNewScheduleSelectDateLayout == null) {
        break missingId;
      }

      // This id constant shares its name with the layout resource that inflate uses, but it is a
      // separate id resource, and the view it finds must be a RelativeLayout.
      id = CourseIds.fragment_schedule_layout;
      RelativeLayout fragmentScheduleLayout = rootView.findViewById(id);
      if (fragmentScheduleLayout == null) {
        break missingId;
      }

      id = CourseIds.fragment_schedule_layout_bg;
      RelativeLayout fragmentScheduleLayoutBg = rootView.findViewById(id);
      if (fragmentScheduleLayoutBg == null) {
        break missingId;
      }

      id = CourseIds.fragment_schedule_month_layout;
      LinearLayout fragmentScheduleMonthLayout = rootView.findViewById(id);
      if (fragmentScheduleMonthLayout == null) {
        break missingId;
      }

      id = CourseIds.fragment_schedule_weekbar;
      WeekBarView fragmentScheduleWeekbar = rootView.findViewById(id);
      if (fragmentScheduleWeekbar == null) {
        break missingId;
      }

      id = CourseIds.fragment_schedule_year_list_layout;
      RelativeLayout fragmentScheduleYearListLayout = rootView.findViewById(id);
      if (fragmentScheduleYearListLayout == null) {
        break missingId;
      }

      id = CourseIds.fragment_schedule_year_up_layout_bg;
      RelativeLayout fragmentScheduleYearUpLayoutBg = rootView.findViewById(id);
      if (fragmentScheduleYearUpLayoutBg == null) {
        break missingId;
      }

      id = CourseIds.item_schedule_all_data_line;
      TextView itemScheduleAllDataLine = rootView.findViewById(id);
      if (itemScheduleAllDataLine == null) {
        break missingId;
      }

      // itemScheduleAllDataList and activityNewScheduleAllDateList are looked up under different
      // id constants, and each is followed by its own required no-data layout.
      id = CourseIds.item_schedule_all_data_list;
      ListView itemScheduleAllDataList = rootView.findViewById(id);
      if (itemScheduleAllDataList == null) {
        break missingId;
      }

      id = CourseIds.item_schedule_all_data_list_no_data;
      LinearLayout itemScheduleAllDataListNoData = rootView.findViewById(id);
      if (itemScheduleAllDataListNoData == null) {
        break missingId;
      }

      id = CourseIds.mcvCalendar;
      MonthCalendarView mcvCalendar = rootView.findViewById(id);
      if (mcvCalendar == null) {
        break missingId;
      }

      // pickerView must be a CalendarYearRecylerView; a plain RecyclerView with this id fails with
      // ClassCastException rather than with the missing-view error.
      id = CourseIds.pickerView;
      CalendarYearRecylerView pickerView = rootView.findViewById(id);
      if (pickerView == null) {
        break missingId;
      }

      id = CourseIds.rlMonthCalendar;
      RelativeLayout rlMonthCalendar = rootView.findViewById(id);
      if (rlMonthCalendar == null) {
        break missingId;
      }

      id = CourseIds.rlNoTask;
      LinearLayout rlNoTask = rootView.findViewById(id);
      if (rlNoTask == null) {
        break missingId;
      }

      id = CourseIds.rlScheduleList;
      RelativeLayout rlScheduleList = rootView.findViewById(id);
      if (rlScheduleList == null) {
        break missingId;
      }

      id = CourseIds.rvScheduleList;
      ListView rvScheduleList = rootView.findViewById(id);
      if (rvScheduleList == null) {
        break missingId;
      }

      id = CourseIds.schedule_no_data_text;
      TextView scheduleNoDataText = rootView.findViewById(id);
      if (scheduleNoDataText == null) {
        break missingId;
      }

      id = CourseIds.slSchedule;
      ScheduleLayout slSchedule = rootView.findViewById(id);
      if (slSchedule == null) {
        break missingId;
      }

      id = CourseIds.toolbar_bbs_iv_back;
      ImageView toolbarBbsIvBack = rootView.findViewById(id);
      if (toolbarBbsIvBack == null) {
        break missingId;
      }

      id = CourseIds.toolbar_bbs_tv_intent;
      TextView toolbarBbsTvIntent = rootView.findViewById(id);
      if (toolbarBbsTvIntent == null) {
        break missingId;
      }

      id = CourseIds.toolbar_bbs_tv_title;
      TextView toolbarBbsTvTitle = rootView.findViewById(id);
      if (toolbarBbsTvTitle == null) {
        break missingId;
      }

      // The no-network view is required like all the others, so a layout without it cannot be
      // bound.
      id = CourseIds.view_no_network;
      ZenvetiaNoNetworkLayout viewNoNetwork = rootView.findViewById(id);
      if (viewNoNetwork == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every view was found, so none of the fields
      // can be null.
      id = CourseIds.wcvCalendar;
      WeekCalendarView wcvCalendar = rootView.findViewById(id);
      if (wcvCalendar == null) {
        break missingId;
      }

      // The cast of rootView succeeds only when the root is a LinearLayout; otherwise
      // ClassCastException is thrown here, after all lookups have passed.
      return new FragmentScheduleLayoutBinding((LinearLayout) rootView,
          activityNewScheduleAllDate, activityNewScheduleAllDateLayout,
          activityNewScheduleAllDateLayoutShow, activityNewScheduleAllDateLine,
          activityNewScheduleAllDateList, activityNewScheduleAllDateListNoData,
          activityNewScheduleAllDateShow, activityNewScheduleAllDateTitle,
          activityNewScheduleAlldateShowTitle, activityNewScheduleDate,
          activityNewScheduleSelectDateLayout, fragmentScheduleLayout, fragmentScheduleLayoutBg,
          fragmentScheduleMonthLayout, fragmentScheduleWeekbar, fragmentScheduleYearListLayout,
          fragmentScheduleYearUpLayoutBg, itemScheduleAllDataLine, itemScheduleAllDataList,
          itemScheduleAllDataListNoData, mcvCalendar, pickerView, rlMonthCalendar, rlNoTask,
          rlScheduleList, rvScheduleList, scheduleNoDataText, slSchedule, toolbarBbsIvBack,
          toolbarBbsTvIntent, toolbarBbsTvTitle, viewNoNetwork, wcvCalendar);
    }
    // Reached only by a break. getResourceName turns the id into a package:type/entry string, so a
    // missing rlNoTask gives a message ending in id/rlNoTask, while an id with no resource at all
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
