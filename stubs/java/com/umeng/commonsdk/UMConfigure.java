// Stand-in for the Umeng analytics SDK's configuration entry (proprietary, native libraries, and it
// reports to its maker's servers): it records the key, the channel and the consent the app hands
// it, and sends nothing anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    private static String appKey;
    private static String channel;
    private static boolean initialized;
    private static boolean policyGranted;
    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }
}
