// Stand-in for the JVerification SDK's login-token callback (see JVerificationInterface).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
