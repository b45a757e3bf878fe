package com.zenvetia.course.ui.calendar.week;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

/**
 * The week pages of the schedule calendar.
 */
public class WeekCalendarView extends ViewPager {

    public WeekCalendarView(Context context) {
        super(context);
    }

    public WeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
