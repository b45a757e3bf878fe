package com.zenvetia.course.ui.calendar.week;

import android.content.Context;

import com.zenvetia.course.ui.calendar.CalendarDaysView;

import java.util.Calendar;

/**
 * One week of the schedule's week strip, from its Sunday to Saturday.
 */
public class WeekView extends CalendarDaysView {

    public WeekView(Context context, Calendar sunday) {
        super(context, sunday, 1, -1);
    }
}
