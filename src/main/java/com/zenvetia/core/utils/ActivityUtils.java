package com.zenvetia.core.utils;

import android.app.Activity;

import http.HttpClientHolder;
import okhttp3.Call;
import okhttp3.Dispatcher;

/**
 * What a closing screen lets go of: the requests it started (tagged with it) that are still
 * waiting or running are cancelled, so their answers no longer reach it.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void release(Activity activity) {
        Dispatcher dispatcher = HttpClientHolder.get().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (call.request().tag() == activity) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (call.request().tag() == activity) {
                call.cancel();
            }
        }
    }
}
