// Stand-in for Tencent IM's result callback (com.tencent.imsdk.v2).
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
