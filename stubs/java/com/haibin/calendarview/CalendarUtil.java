// Stand-in for haibin CalendarView's date utilities (not served): a day's week of its month.
package com.haibin.calendarview;

public final class CalendarUtil {
    private CalendarUtil() {
    }

    /** The week of its month that the day falls in (1 first), weeks starting on weekStart (1 Sunday, 2 Monday). */
    public static int getWeekFromDayInMonth(Calendar calendar, int weekStart) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.setFirstDayOfWeek(weekStart);
        c.setMinimalDaysInFirstWeek(1);
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return c.get(java.util.Calendar.WEEK_OF_MONTH);
    }
}
