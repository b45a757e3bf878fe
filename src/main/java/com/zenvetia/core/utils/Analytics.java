package com.zenvetia.core.utils;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/** The course screens' event tracking: an event with its parameters, recorded through TrackUtils. */
public final class Analytics {
    private Analytics() {
    }

    /** An event's parameters by name; "pagekey" names the page it happened on. */
    public static final class EventParams {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public EventParams put(String name, Object value) {
            values.put(name, value);
            return this;
        }
    }

    public static final class EventTracker {
        private EventTracker() {
        }

        public static void track(Context context, String event, EventParams params) {
            Object page = params.values.get("pagekey");
            TrackUtils.trackEvent(event, page == null ? null : page.toString(), params.values);
        }

        public static void track(Context context, String event) {
            track(context, event, new EventParams());
        }

        public static void trackEvent(Context context, String event, EventParams params) {
            track(context, event, params);
        }
    }
}
