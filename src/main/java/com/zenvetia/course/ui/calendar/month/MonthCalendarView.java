package com.zenvetia.course.ui.calendar.month;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

/**
 * The month pages of the schedule calendar.
 */
public class MonthCalendarView extends ViewPager {

    public MonthCalendarView(Context context) {
        super(context);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
