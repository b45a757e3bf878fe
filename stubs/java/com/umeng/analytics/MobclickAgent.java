// Stand-in for Umeng's analytics SDK (com.umeng.analytics.MobclickAgent), a proprietary service
// that sends events to Umeng's servers. Here the events and the signed-in profile are only written
// to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static final String TAG = "MobclickAgent";

    public static void setPageCollectionMode(PageMode mode) {
        Log.i(TAG, "page collection " + mode);
    }

    public static void onEventObject(Context context, String eventId, Map<String, ?> values) {
        Log.i(TAG, "event " + eventId + " " + values);
    }

    public static void onProfileSignIn(String userId) {
        Log.i(TAG, "sign in " + userId);
    }
}
