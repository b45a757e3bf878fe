// Stand-in for TUICore's UI callback (com.tencent.qcloud.tuicore.component.interfaces): a result or an
// error of the module that failed; TUICore is a source module that no registry serves.
package com.tencent.qcloud.tuicore.component.interfaces;

public abstract class IUIKitCallback<T> {
    public void onSuccess(T data) {
    }

    public void onError(String module, int errCode, String errMsg) {
    }

    public void onProgress(Object data) {
    }
}
