// Stand-in for Umeng's crash SDK (com.umeng.umcrash), whose crash capture is native and reports to
// Umeng's servers. Here the settings are only kept.
package com.umeng.umcrash;

import android.os.Bundle;
import android.webkit.WebView;

public class UMCrash {
    private static String appVersion;
    private static Bundle config;

    public static void setAppVersion(String version, String subVersion, String buildId) {
        appVersion = version + "/" + subVersion + "/" + buildId;
    }

    public static void initConfig(Bundle bundle) {
        config = bundle;
    }

    public static void enableJavaScriptBridge(WebView webView) {
    }
}
