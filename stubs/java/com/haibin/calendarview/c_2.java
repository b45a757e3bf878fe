// Stand-in for haibin CalendarView's date utilities (not served), under the short names the app calls.
package com.haibin.calendarview;

public final class c_2 {
    private c_2() {
    }

    /** The week of its month that the day falls in (1 first), weeks starting on weekStart (1 Sunday, 2 Monday). */
    public static int u(Calendar calendar, int weekStart) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.setFirstDayOfWeek(weekStart);
        c.setMinimalDaysInFirstWeek(1);
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return c.get(java.util.Calendar.WEEK_OF_MONTH);
    }
}
