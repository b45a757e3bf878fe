// Stand-in for the JVerification SDK's auth page event callback (see JVerificationInterface).
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {
    void onEvent(int cmd, String msg);
}
