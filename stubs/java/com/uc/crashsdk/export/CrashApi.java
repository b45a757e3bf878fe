// Stand-in for the crash SDK bundled in Umeng's APM (native, reports to its maker's servers): it
// keeps the custom info the app sets and reports nothing.
package com.uc.crashsdk.export;

import android.os.Bundle;

public final class CrashApi {
    private static final CrashApi instance = new CrashApi();
    private final Bundle customInfo = new Bundle();

    private CrashApi() {
    }

    public static CrashApi getInstance() {
        return instance;
    }

    public void updateCustomInfo(Bundle info) {
        customInfo.putAll(info);
    }
}
