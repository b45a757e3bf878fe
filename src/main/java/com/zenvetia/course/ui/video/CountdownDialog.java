package com.zenvetia.course.ui.video;

import android.content.Context;

import com.zenvetia.course.ui.video.newVideo.VideoControlListener;
import com.zenvetia.course.ui.video.newVideo.dialog.VideoPanelDialog;

/**
 * Asked before leaving a live class the viewer has not yet attended long enough: the minutes still
 * to watch, then stay (close the prompt) or leave (the page's onCloseClick).
 */
public class CountdownDialog extends VideoPanelDialog {
    private VideoControlListener listener;

    public CountdownDialog(Context context, int themeResId, long remainingMillis) {
        super(context, themeResId, 0);
        addRow("再观看" + (remainingMillis + 59999) / 60000 + "分钟即可完成签到，确定离开吗？", null);
        addRow("继续观看", v -> dismiss());
        addRow("离开", v -> {
            dismiss();
            if (listener != null) listener.onCloseClick();
        });
    }

    public void setListener(VideoControlListener listener) {
        this.listener = listener;
    }
}
