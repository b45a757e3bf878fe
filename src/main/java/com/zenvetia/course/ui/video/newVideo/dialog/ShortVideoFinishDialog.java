package com.zenvetia.course.ui.video.newVideo.dialog;

import android.app.Dialog;
import android.content.Context;

/** Shown when a short video ends: go to its exercise, or on to the next video. */
public class ShortVideoFinishDialog extends VideoPanelDialog {
    public interface OnActionListener {
        void onExercise(Dialog dialog);

        void onNext(Dialog dialog);
    }

    public ShortVideoFinishDialog(Context context, OnActionListener listener) {
        super(context, 0, 0);
        addRow("本节视频已播放完毕", null);
        addRow("去做题", v -> listener.onExercise(this));
        addRow("下一个", v -> listener.onNext(this));
    }
}
