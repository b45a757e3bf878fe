package com.zenvetia.course.ui.free.lectures;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenvetia.core.utils.AccountUtils;
import com.zenvetia.course.R;
import com.zenvetia.course.entity.LecturesCourseLiveEntity;

/**
 * Asks once whether signed-up lectures go into the system calendar. The answer is kept as the
 * calendar auth status (1 sync, 2 not); syncing asks for the calendar permission when it is not
 * held. Either answer then goes on to the listener with the lecture.
 */
public class LiveReminderDialog extends Dialog {

    public interface OnLiveConfirmListener {
        void onLiveConfirm(LecturesCourseLiveEntity entity);
    }

    private final Context host;
    private final LecturesCourseLiveEntity entity;
    private final OnLiveConfirmListener listener;

    public LiveReminderDialog(Context context, int themeResId, LecturesCourseLiveEntity entity,
                              OnLiveConfirmListener listener) {
        super(context, themeResId);
        this.host = context;
        this.entity = entity;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_reminder);
        findViewById(R.id.live_reminder_confirm).setOnClickListener(v -> answer(1));
        findViewById(R.id.live_reminder_cancel).setOnClickListener(v -> answer(2));
    }

    private void answer(int calendarAuthStatus) {
        AccountUtils.setCalendarAuthStatus(host, calendarAuthStatus);
        if (calendarAuthStatus == 1 && host instanceof Activity
                && ContextCompat.checkSelfPermission(host, Manifest.permission.WRITE_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) host,
                    new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 0);
        }
        dismiss();
        if (listener != null) {
            listener.onLiveConfirm(entity);
        }
    }
}
