package com.zenvetia.course.ui.calendar;

import com.zenvetia.course.entity.ScheduleForYearEntity;

/**
 * What the schedule's month and week calendars tell their page: a day tapped (with its class date,
 * or null when the day has no class), a day the calendar moved its selection to by itself, and the
 * page turned to (its year and month, and its first day). Months are 0-based.
 */
public interface CalendarListener {

    void onDayClick(int year, int month, int day, ScheduleForYearEntity entity);

    void onPageScrolled(int year, int month, int day);

    void onDayRefresh(int year, int month, int day, ScheduleForYearEntity entity);
}
