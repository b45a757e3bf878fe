// Stand-in for Tencent TUIKit's login (com.tencent.qcloud.tuicore.TUILogin): init keeps the app's
// context, the app id and listener; login and logout go to the IM manager stand-in (an IM inside the process), which
// takes any non-empty user id.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;

public final class TUILogin {
    private static Context appContext;
    private static int sdkAppId;
    private static V2TIMSDKListener listener;

    private TUILogin() {
    }

    public static void init(Context context, int appId, Object config, V2TIMSDKListener sdkListener) {
        appContext = context.getApplicationContext();
        sdkAppId = appId;
        listener = sdkListener;
    }

    /** The application TUIKit was started in; null before init. */
    public static Context getAppContext() {
        return appContext;
    }

    public static int getSdkAppId() {
        return sdkAppId;
    }

    public static void login(String userId, String userSig, V2TIMCallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, callback);
    }

    public static void logout(V2TIMCallback callback) {
        V2TIMManager.getInstance().logout(callback);
    }

    public static boolean isUserLogined() {
        return V2TIMManager.getInstance().getLoginUser() != null;
    }
}
