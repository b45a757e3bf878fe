// Stand-in for TUICore's service hub (com.tencent.qcloud.tuicore): TUIKit opens its screens by name
// (TUIGroupChatActivity, TUIC2CChatActivity ...). Those chat screens are not here and no IM service
// is, so a named screen is not opened: the request is only logged.
package com.tencent.qcloud.tuicore;

import android.os.Bundle;
import android.util.Log;

public final class TUICore {
    private TUICore() {
    }

    public static void startActivity(String activityName, Bundle param) {
        Log.w("TUICore", "no TUIKit screen " + activityName + " here; not opened with " + param);
    }
}
