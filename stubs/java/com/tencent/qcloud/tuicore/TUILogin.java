// Stand-in for Tencent TUIKit's login (com.tencent.qcloud.tuicore.TUILogin). The IM service is not
// here: init keeps the app id and listener, and login reports failure, so the user stays offline;
// logout ends nothing and succeeds.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMSDKListener;

public final class TUILogin {
    /** The code login reports: the IM service cannot be reached. */
    public static final int ERR_SERVICE_UNAVAILABLE = 6012;

    private static int sdkAppId;
    private static V2TIMSDKListener listener;

    private TUILogin() {
    }

    public static void init(Context context, int appId, Object config, V2TIMSDKListener sdkListener) {
        sdkAppId = appId;
        listener = sdkListener;
    }

    public static int getSdkAppId() {
        return sdkAppId;
    }

    public static void login(String userId, String userSig, V2TIMCallback callback) {
        if (listener != null) listener.onConnectFailed(ERR_SERVICE_UNAVAILABLE, "IM service not available");
        if (callback != null) callback.onError(ERR_SERVICE_UNAVAILABLE, "IM service not available");
    }

    /** No user is logged in here, so there is no session to end: logout succeeds. */
    public static void logout(V2TIMCallback callback) {
        if (callback != null) callback.onSuccess();
    }

    public static boolean isUserLogined() {
        return false;
    }
}
