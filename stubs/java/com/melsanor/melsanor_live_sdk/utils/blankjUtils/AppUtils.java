// Stand-in for the live SDK's copy of the blankj utilities (not served): the app's name.
package com.melsanor.melsanor_live_sdk.utils.blankjUtils;

import android.app.Application;

import com.zenvetia.calligraphy.base.AppContextHolder;

public final class AppUtils {
    private AppUtils() {
    }

    /** The application's label, as the launcher shows it. */
    public static String getAppName() {
        Application app = AppContextHolder.get();
        return app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString();
    }
}
