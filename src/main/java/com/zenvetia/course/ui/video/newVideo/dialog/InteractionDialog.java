package com.zenvetia.course.ui.video.newVideo.dialog;

import android.content.Context;

/** A teacher's prompt in a live class (an invitation or a quiz result): its text and a button to close it. */
public class InteractionDialog extends VideoPanelDialog {
    public InteractionDialog(Context context, int themeResId, boolean isInvite, long teachUnitId, String content) {
        super(context, themeResId, 0);
        addRow(isInvite ? "老师邀请你参与互动" : "互动结果", null);
        addRow(content, null);
        addRow("知道了", v -> dismiss());
    }
}
