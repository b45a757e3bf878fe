/*
 * Offers two rows, portrait and landscape. Each passes the matching ActivityInfo orientation to
 * the hosting page and then closes the panel.
 */
package com.zenvetia.course.ui.video.newVideo.dialog;

import android.content.Context;
import android.content.pm.ActivityInfo;

import com.zenvetia.course.ui.video.VideoListener;

/** The screen choice: portrait or landscape, asked of the page (ActivityInfo's orientations). */
public class VideoOrientationDialog extends VideoPanelDialog {
    public VideoOrientationDialog(Context context, int themeResId, int orientation, int teachUnitId) {
        super(context, themeResId, orientation);
        addRow("竖屏", v -> choose(context, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
        addRow("横屏", v -> choose(context, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
    }

    /**
     * The request reaches the page only when the context implements VideoListener; the panel is
     * dismissed either way.
     */
    private void choose(Context context, int requested) {
        if (context instanceof VideoListener) {
            ((VideoListener) context).setOrientation(requested);
        }
        dismiss();
    }
}
