/*
 * Lays its children out exactly as a LinearLayout does; each constructor only passes its arguments
 * up, so it adds no state and can be built in code or inflated from XML.
 */
package com.zenvetia.course.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The all-dates strip of the schedule page.
 */
public class ScheduleAllDateLayout extends LinearLayout {

    public ScheduleAllDateLayout(Context context) {
        super(context);
    }

    public ScheduleAllDateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScheduleAllDateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
