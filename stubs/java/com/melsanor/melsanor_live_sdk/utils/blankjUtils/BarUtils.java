// Stand-in for the live SDK's copy of the blankj utilities (not served): the status bar's height.
package com.melsanor.melsanor_live_sdk.utils.blankjUtils;

import android.content.res.Resources;

public final class BarUtils {
    private BarUtils() {
    }

    /** The system's status bar height in pixels, 0 where the system names none. */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
