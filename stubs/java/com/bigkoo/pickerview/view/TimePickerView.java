// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): a date picker (the platform's
// DatePickerDialog) within the given range; confirming reports the picked date to the listener.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar date = Calendar.getInstance();
    private Calendar startDate;
    private Calendar endDate;
    private CharSequence cancelText;
    private CharSequence submitText;
    private boolean cancelable = true;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setButtons(CharSequence cancelText, CharSequence submitText, boolean cancelable) {
        this.cancelText = cancelText;
        this.submitText = submitText;
        this.cancelable = cancelable;
    }

    public void setRange(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setDate(Calendar date) {
        this.date.setTimeInMillis(date.getTimeInMillis());
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(context, (picker, year, month, day) -> {
            date.set(year, month, day);
            // The view passed is always null, where the library passes the view that was clicked.
            if (listener != null) listener.onTimeSelect(date.getTime(), null);
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        if (endDate != null) dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        if (cancelText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, (d, w) -> d.cancel());
        if (submitText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, submitText, dialog);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }
}
