package com.zenvetia.course.ui.calendar.year;

import android.content.Context;
import android.util.AttributeSet;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of months of the schedule calendar's year view.
 */
public class CalendarYearRecylerView extends RecyclerView {

    public CalendarYearRecylerView(Context context) {
        super(context);
    }

    public CalendarYearRecylerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
