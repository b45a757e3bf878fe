// Stand-in for Tencent IM's value callback (com.tencent.imsdk.v2): a request's result or its error.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
