// Stand-in for the JVerification SDK's result callback (see JVerificationInterface).
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T content);
}
