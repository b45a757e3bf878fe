/*
 * Formats times for display. formatDuration splits a count of seconds into hours, minutes and
 * seconds for a localized pattern, e.g. 3725 gives 1, 2, 5. formatTimestamp takes epoch seconds,
 * multiplies them by 1000 and shows hour:minute when the moment falls on today in the default time
 * zone, otherwise a month-and-day pattern. isSameDay compares year, month and day of month, each
 * read through a Calendar in the device's default zone.
 */
package com.zenvetia.calligraphy.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.res.common.CoreStringRes;

@SuppressLint("SimpleDateFormat")
public class TimeUtils2 {

    private static String[] WEEKDAY_NAMES = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    public static String formatDuration(Context context, long timeSeconds) {
        long hour = 0;
        long minute = 0;
        long second = 0;
        // Hours above 23 are not folded into days, e.g. 90000 seconds gives 25 hours.
        if (timeSeconds >= 3600) {
            hour = timeSeconds / 3600;
            timeSeconds = timeSeconds - 3600 * hour;
        }
        if (timeSeconds >= 60) {
            minute = timeSeconds / 60;
            timeSeconds = timeSeconds - 60 * minute;
        }
        second = timeSeconds;
        return context.getString(CoreStringRes.core_elapsed_time_short_format_h_mm_ss, hour, minute, second);
    }

    public static String formatTimestamp(long timestampSeconds) {
        final long timestampMilliseconds = timestampSeconds * 1000;
        final DateFormat timeFormat;

        final boolean isSameDay = isSameDay(timestampMilliseconds, System.currentTimeMillis());
        if (isSameDay) {
            timeFormat = new SimpleDateFormat("HH:mm");
        } else {
            timeFormat = new SimpleDateFormat("MM月dd日");
        }
        return timeFormat.format(new Date(timestampMilliseconds));
    }

    public static boolean isSameDay(long timestamp1, long timestamp2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(timestamp1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(timestamp2);
        if (c1.get(Calendar.YEAR) != c2.get(Calendar.YEAR)) return false;
        if (c1.get(Calendar.MONTH) != c2.get(Calendar.MONTH)) return false;
        if (c1.get(Calendar.DAY_OF_MONTH) != c2.get(Calendar.DAY_OF_MONTH)) return false;
        return true;
    }
}
