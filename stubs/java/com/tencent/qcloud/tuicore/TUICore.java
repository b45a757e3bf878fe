// Stand-in for TUICore's service hub (com.tencent.qcloud.tuicore): TUIKit opens its screens by name
// (TUIGroupChatActivity, TUIC2CChatActivity ...) with the given extras, once TUIKit has been started
// (TUILogin.init). Of TUIKit's chat screens only the group chat is here; another name is only logged.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity;

public final class TUICore {
    private TUICore() {
    }

    public static void startActivity(String activityName, Bundle param) {
        Context context = TUILogin.getAppContext();
        if (context == null || !"TUIGroupChatActivity".equals(activityName)) {
            Log.w("TUICore", "no TUIKit screen " + activityName + " here; not opened with " + param);
            return;
        }
        Intent intent = new Intent(context, TUIGroupChatActivity.class);
        if (param != null) intent.putExtras(param);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
