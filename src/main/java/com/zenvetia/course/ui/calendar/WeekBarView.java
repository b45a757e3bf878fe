/*
 * A LinearLayout with nothing added: each of its three constructors passes its arguments unchanged
 * to the matching LinearLayout constructor, so code or layout XML can create it.
 */
package com.zenvetia.course.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The weekday bar above the schedule calendar.
 */
public class WeekBarView extends LinearLayout {

    public WeekBarView(Context context) {
        super(context);
    }

    public WeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
