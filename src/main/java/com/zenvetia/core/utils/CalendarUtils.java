package com.zenvetia.core.utils;

import java.util.Calendar;

/**
 * Date arithmetic of the schedule's calendars. Months are 0-based, as Calendar holds them, and a
 * week runs from Sunday to Saturday, as the calendars show it.
 */
public final class CalendarUtils {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private CalendarUtils() {
    }

    /** The weekday of the month's first day: 0 for Sunday to 6 for Saturday. */
    public static int getFirstWeekday(int year, int month) {
        return day(year, month, 1).get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** How many weeks the week of the second date lies after the week of the first (negative before). */
    public static int getWeekOffset(int fromYear, int fromMonth, int fromDay, int toYear, int toMonth, int toDay) {
        Calendar from = weekStart(fromYear, fromMonth, fromDay);
        Calendar to = weekStart(toYear, toMonth, toDay);
        // Rounded, so that a daylight-saving hour between the two does not cut a week off.
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / (7.0 * DAY_MILLIS));
    }

    /** How many months the second month lies after the first (negative before). */
    public static int getMonthOffset(int fromYear, int fromMonth, int toYear, int toMonth) {
        return (toYear - fromYear) * 12 + toMonth - fromMonth;
    }

    /** The Sunday that starts the week of the date, at midnight. */
    public static Calendar weekStart(int year, int month, int dayOfMonth) {
        Calendar calendar = day(year, month, dayOfMonth);
        calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar.get(Calendar.DAY_OF_WEEK));
        return calendar;
    }

    /** The date at midnight. */
    public static Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar;
    }
}
