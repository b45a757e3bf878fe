package com.zenvetia.course.ui.video.newVideo.dialog;

import android.content.Context;

/** The brief of the class being watched: its name, whether it is live or a replay, and whether it is free. */
public class VideoCourseDialog extends VideoPanelDialog {
    public VideoCourseDialog(Context context, int themeResId, String courseName, long teachUnitId, int orientation,
                             boolean isLive, boolean isFreeCourse) {
        super(context, themeResId, orientation);
        addRow(courseName, null);
        addRow((isLive ? "直播" : "回放") + (isFreeCourse ? " · 免费课" : ""), null);
        addRow("关闭", v -> dismiss());
    }
}
