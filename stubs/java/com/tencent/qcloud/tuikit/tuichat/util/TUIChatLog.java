// Stand-in for TUIKit's TUIChatLog (the TUIChat source module, not served): its log calls go to
// Android's log.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.util.Log;

public final class TUIChatLog {
    private TUIChatLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
