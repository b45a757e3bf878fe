// Stand-in for Tencent IM's send callback (com.tencent.imsdk.v2): a value callback that is also told the progress.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
