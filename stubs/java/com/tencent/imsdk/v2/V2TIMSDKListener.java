// Stand-in for Tencent IM's SDK listener (com.tencent.imsdk.v2). The IM service is not here, so
// no connection events arrive; the app overrides the ones it handles.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
