/*
 * Each row closes the panel after telling the listener, which is set through setListener after
 * construction, the chosen line index or the request for the speed dialog.
 */
package com.zenvetia.course.ui.video.newVideo.dialog;

import android.content.Context;

import com.zenvetia.course.ui.video.VideoOperationListener;

/** The live page's play settings: the playback lines (the current one marked), and the speed for recorded classes. */
public class VideoSettingDialog extends VideoPanelDialog {
    private VideoOperationListener listener;

    public VideoSettingDialog(Context context, int themeResId, int orientation, int lineIndex, boolean isFreeCourse,
                              boolean isLive) {
        super(context, themeResId, orientation);
        // Always two lines, and the row at lineIndex gets the check mark, e.g. lineIndex 1 marks
        // the second row; an index other than 0 or 1 marks neither.
        for (int i = 0; i < 2; i++) {
            final int index = i;
            addRow((i == lineIndex ? "✓ " : "") + "线路" + (i + 1), v -> {
                // Until setListener is called, a tap only closes the panel.
                if (listener != null) listener.onLineSelected(index);
                dismiss();
            });
        }
        if (!isLive) {
            addRow("倍速播放", v -> {
                if (listener != null) listener.showSpeedDialog();
                dismiss();
            });
        }
    }

    public void setListener(VideoOperationListener listener) {
        this.listener = listener;
    }
}
