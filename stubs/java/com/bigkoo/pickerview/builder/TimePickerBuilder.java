// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): builds a date picker that
// reports the picked date to its listener.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    protected final Context context;
    protected final OnTimeSelectListener listener;
    protected CharSequence cancelText;
    protected CharSequence submitText;
    protected Calendar date;
    protected Calendar startDate;
    protected Calendar endDate;
    protected boolean outSideCancelable = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The columns shown (year, month, day, hour, minute, second): this picker shows the date alone. */
    public TimePickerBuilder setType(boolean[] type) {
        // The array is ignored in this stub. In Android-PickerView it chooses which of the six
        // columns the picker shows.
        return this;
    }

    public TimePickerBuilder setCancelText(CharSequence text) {
        cancelText = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(CharSequence text) {
        submitText = text;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    public TimePickerView build() {
        TimePickerView view = new TimePickerView(context, listener);
        fill(view);
        return view;
    }

    protected void fill(TimePickerView view) {
        view.setButtons(cancelText, submitText, outSideCancelable);
        view.setRange(startDate, endDate);
        if (date != null) view.setDate(date);
    }
}
