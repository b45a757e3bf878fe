package com.zenvetia.course.ui.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layout that holds the month and week calendars of the schedule page.
 */
public class ScheduleLayout extends FrameLayout {

    public ScheduleLayout(Context context) {
        super(context);
    }

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScheduleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
