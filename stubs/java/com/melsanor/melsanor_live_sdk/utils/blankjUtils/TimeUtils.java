// Stand-in for the live SDK's copy of the blankj time utilities (not served): today's date, weekday
// names, and the Monday-to-Sunday weeks that dates (yyyy-MM-dd) fall in.
package com.melsanor.melsanor_live_sdk.utils.blankjUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class TimeUtils {
    private static final String DAY = "yyyy-MM-dd";

    private TimeUtils() {
    }

    /** One Monday-to-Sunday week. */
    public static final class Week {
        private final String startDate;
        private final String endDate;

        Week(String startDate, String endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }

    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }

    public static String getCurrentDate() {
        return getNowString(new SimpleDateFormat(DAY, Locale.CHINA));
    }

    /** The weekday in Chinese, e.g. 星期一. */
    public static String getChineseWeek(Date date) {
        return new SimpleDateFormat("E", Locale.CHINA).format(date);
    }

    /** The date parsed, or null when it does not parse. */
    public static Date millis2Date(long millis) {
        return new Date(millis);
    }

    public static Date string2Date(String time, DateFormat format) {
        try {
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The Monday of the date's week. */
    public static String getWeekStartDate(String date) {
        return format(monday(parse(date)));
    }

    /** The Sunday of the date's week. */
    public static String getWeekEndDate(String date) {
        Calendar sunday = monday(parse(date));
        sunday.add(Calendar.DAY_OF_MONTH, 6);
        return format(sunday);
    }

    /** Every week from the one holding start to the one holding end, oldest first. */
    public static List<Week> getBetweenWeeks(String start, String end) {
        List<Week> weeks = new ArrayList<>();
        Calendar week = monday(parse(start));
        Calendar last = monday(parse(end));
        while (!week.after(last)) {
            String monday = format(week);
            week.add(Calendar.DAY_OF_MONTH, 6);
            weeks.add(new Week(monday, format(week)));
            week.add(Calendar.DAY_OF_MONTH, 1);
        }
        return weeks;
    }

    private static Calendar parse(String date) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        Date parsed = string2Date(date, new SimpleDateFormat(DAY, Locale.CHINA));
        calendar.setTime(parsed != null ? parsed : new Date());
        return calendar;
    }

    private static Calendar monday(Calendar calendar) {
        int fromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -fromMonday);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat(DAY, Locale.CHINA).format(calendar.getTime());
    }
}
