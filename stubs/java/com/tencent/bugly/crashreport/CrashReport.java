// Stand-in for Tencent Bugly crash reporting (proprietary; the served AAR uploads to its maker's
// servers and loads native code): it keeps the strategy, the user id and the user data that the
// app sets, and uploads nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CrashReport {
    private static String appId;
    private static UserStrategy strategy;
    private static String userId;
    private static final Map<String, String> userData = new ConcurrentHashMap<>();

    private CrashReport() {
    }

    public static class UserStrategy {
        private String appChannel;
        private String appPackageName;
        private String appVersion;

        public UserStrategy(Context context) {
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        CrashReport.appId = appId;
        CrashReport.strategy = strategy;
    }

    public static void setUserId(String userId) {
        CrashReport.userId = userId;
    }

    public static String getUserId() {
        return userId;
    }

    public static void putUserData(Context context, String key, String value) {
        if (key != null && value != null) userData.put(key, value);
    }
}
