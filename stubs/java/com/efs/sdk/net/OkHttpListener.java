// Stand-in for the OkHttp event listener of Umeng's APM SDK (com.efs.sdk.net), which times each
// call's phases for Umeng's servers. Here the listener records nothing.
package com.efs.sdk.net;

import okhttp3.EventListener;

public class OkHttpListener extends EventListener {
    public static EventListener.Factory get() {
        return call -> new OkHttpListener();
    }
}
