// Stand-in for the live SDK's copy of the blankj utilities (not served): the screen's size in pixels.
package com.melsanor.melsanor_live_sdk.utils.blankjUtils;

import android.content.res.Resources;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
