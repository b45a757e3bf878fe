// Stand-in for TUICore's toast helper (com.tencent.qcloud.tuicore.util): a long toast on the main thread.
package com.tencent.qcloud.tuicore.util;

import android.widget.Toast;

import com.tencent.imsdk.base.ThreadUtils;
import com.zenvetia.calligraphy.base.AppContextHolder;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void toastLongMessage(String message) {
        ThreadUtils.runOnUiThread(() -> Toast.makeText(AppContextHolder.INSTANCE.getContext(), message, Toast.LENGTH_LONG).show());
    }
}
