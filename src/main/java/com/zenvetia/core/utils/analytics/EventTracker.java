package com.zenvetia.core.utils.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/** Reports a named event, with or without properties, to the app's analytics (Umeng). */
public final class EventTracker {
    private EventTracker() {
    }

    public static void track(Context context, String event) {
        MobclickAgent.onEventObject(context, event, java.util.Collections.<String, Object>emptyMap());
    }

    public static void trackWithParams(Context context, String event, EventParams params) {
        MobclickAgent.onEventObject(context, event, params);
    }
}
