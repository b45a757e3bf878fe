package com.zenvetia.course.ui.calendar.month;

import android.content.Context;

import com.zenvetia.core.utils.CalendarUtils;
import com.zenvetia.course.ui.calendar.CalendarDaysView;

/**
 * One month of the schedule's month calendar: six weeks from the Sunday on or before the 1st, the
 * days of the neighbouring months in grey. Month is 0-based.
 */
public class MonthView extends CalendarDaysView {
    public MonthView(Context context, int year, int month) {
        super(context, CalendarUtils.weekStart(year, month, 1), 6, month);
    }
}
