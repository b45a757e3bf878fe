// Stand-in for Tencent MTA analytics (proprietary, not served by a registry, reports to its
// maker's servers): events are logged to logcat and sent nowhere.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Properties;

public final class StatService {
    private static final String TAG = "StatService";

    private StatService() {
    }

    public static void trackCustomEvent(Context context, String event, String... args) {
        Log.d(TAG, event + " " + Arrays.toString(args));
    }

    public static void trackCustomKVEvent(Context context, String event, Properties properties) {
        Log.d(TAG, event + " " + properties);
    }

    public static void trackCustomBeginKVEvent(Context context, String event, Properties properties) {
        Log.d(TAG, "begin " + event + " " + properties);
    }

    public static void trackCustomEndKVEvent(Context context, String event, Properties properties) {
        Log.d(TAG, "end " + event + " " + properties);
    }
}
