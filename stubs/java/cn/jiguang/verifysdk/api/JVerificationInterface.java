// Stand-in for the JVerification one-click login SDK (proprietary, native, not served by a
// registry). One-click login needs the carrier's gateway, which this host has none of: the
// stand-in initialises but reports verification as unavailable, so the app's code takes its
// fallback paths (the password / verification code login pages).
package cn.jiguang.verifysdk.api;

import android.content.Context;

public final class JVerificationInterface {
    public static final int INIT_SUCCESS = 8000;
    public static final int PRE_LOGIN_SUCCESS = 7000;
    public static final int NOT_AVAILABLE = 2016;

    private static boolean debug;
    private static boolean initSuccess;
    private static JVerifyUIConfig uiConfig;

    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean enabled) {
        debug = enabled;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        initSuccess = true;
        if (callback != null) callback.onResult(INIT_SUCCESS, "init success");
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        boolean enabled = initSuccess && checkVerifyEnable(context);
        if (listener != null) {
            listener.onResult(enabled ? PRE_LOGIN_SUCCESS : NOT_AVAILABLE, enabled ? "prelogin success" : "network type not supported");
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener events) {
        // No carrier here to issue a login token: the auth page never opens.
        if (listener != null) listener.onResult(NOT_AVAILABLE, "network type not supported", "");
    }

    public static void dismissLoginAuthActivity() {
    }
}
