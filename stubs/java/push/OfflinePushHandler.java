// Stand-in for TUIKit's offline push dispatcher (IM push, not served): reads the offline message a
// launch intent carries and opens its conversation. No IM push service reaches this host and
// TUIKit's chat screens are not here, so a message is only read back and logged.
package push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean;

import java.io.Serializable;

public final class OfflinePushHandler {
    /** The launch intent's extra that holds an offline message. */
    public static final String EXTRA_OFFLINE_MESSAGE = "offline_message";

    private OfflinePushHandler() {
    }

    /** The offline message the intent carries, or null for a plain launch. */
    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        Serializable message = intent == null ? null : intent.getSerializableExtra(EXTRA_OFFLINE_MESSAGE);
        return message instanceof OfflineMessageBean ? (OfflineMessageBean) message : null;
    }

    public static void handleOfflineMessage(OfflineMessageBean message, Context context) {
        handle(message, context);
    }

    public static void handle(OfflineMessageBean message, Context context) {
        Log.i("OfflinePushHandler", "offline message " + message + ": no chat screen in this host to open");
    }
}
