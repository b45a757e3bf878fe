// Stand-in for TUIKit's TUIChatService (the TUIChat source module, not served): the chat module's
// entry, which gives its message beans the application's context (the one TUIKit was started in).
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUILogin;

public final class TUIChatService {
    private TUIChatService() {
    }

    public static Context getAppContext() {
        return TUILogin.getAppContext();
    }
}
