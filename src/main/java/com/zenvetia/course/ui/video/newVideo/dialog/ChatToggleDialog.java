package com.zenvetia.course.ui.video.newVideo.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.zenvetia.course.ui.video.VideoOperationListener;

/**
 * The live page's line and chat settings: the playback lines to choose from (the chosen one is
 * marked) and the chat switches the page's panels share (chat area, danmu, options).
 */
public class ChatToggleDialog extends VideoPanelDialog {
    public static boolean chatOpen = true;
    public static boolean danmuOpen = true;
    public static boolean optionSwitchOn = true;
    public static boolean extraSwitchOn = true;
    public static int selectedIndex = 0;
    private final TextView[] lines = new TextView[2];

    public ChatToggleDialog(Context context, int themeResId, int orientation, int supplier, boolean isLive,
                            boolean isMakeMissed, boolean isFreeCourse) {
        super(context, themeResId, orientation);
        addRow("线路切换", null);
        for (int i = 0; i < lines.length; i++) {
            final int index = i;
            lines[i] = addRow("线路" + (i + 1), v -> {
                if (context instanceof VideoOperationListener) {
                    ((VideoOperationListener) context).onLineSelected(index);
                }
            });
        }
        setSelectedIndex(selectedIndex);
    }

    public void setSelectedIndex(int index) {
        for (int i = 0; i < lines.length; i++) {
            lines[i].setTextColor(Color.parseColor(i == index ? "#ce0000" : "#333333"));
        }
    }
}
