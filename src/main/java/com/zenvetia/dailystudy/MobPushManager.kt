/*
 * Connects the app to MobPush. init stores a weak context, starts the SDK, registers PushReceiver
 * and requests the registration id, which is saved both through UserUtils and in AppPreferences.
 * PushReceiver passes each notification to PushMessageHandler and writes its extras, wrapped as
 * JSON under "noti", into DataStore. When a notification is opened, the same JSON is also sent
 * over RnBridge as a "returnNoti" event. fetchRegistrationId does nothing until init has stored a
 * context, or after that context is cleared.
 */
package com.zenvetia.dailystudy

import android.content.Context
import android.util.Log
import app.common.UserUtils
import app.common.JsonUtils
import app.userinfo.AppPreferences
import store.DataStore
import com.mob.MobSDK
import com.mob.pushsdk.MobPush
import com.mob.pushsdk.MobPushCustomMessage
import com.mob.pushsdk.MobPushNotifyMessage
import com.mob.pushsdk.MobPushReceiver
import com.zenvetia.core.rn.EventWrap
import push.PushMessageHandler
import bridge.RnBridge
import org.json.JSONObject
import java.lang.ref.WeakReference

object MobPushManager {

    /**
     * Weak so this object does not keep the context alive.
     */
    private var appContextRef: WeakReference<Context>? = null

    fun init(context: Context) {
        appContextRef = WeakReference(context)
        MobSDK.init(context)
        MobPush.setClickNotificationToLaunchMainActivity(false)
        MobPush.addPushReceiver(PushReceiver())
        fetchRegistrationId()
    }

    fun fetchRegistrationId() {
        val context = appContextRef?.get() ?: return
        // The id arrives in a callback, so it is saved only after the SDK replies.
        MobPush.getRegistrationId { rid ->
            UserUtils.saveRegistrationId(context, rid)
            AppPreferences.pushRegId.set(rid)
            Log.e("tag", "rid===" + rid)
        }
    }

    class PushReceiver : MobPushReceiver {
        override fun onNotifyMessageReceive(context: Context, message: MobPushNotifyMessage?) {
            message?.apply {
                PushMessageHandler.handleReceived(context, messageId, extrasMap, title, content)
            }
            val noti = JsonUtils.toJsonString(message?.extrasMap)
            val notiObject = JSONObject()
            notiObject.put("noti", noti.toString())
            notiObject.toString()
            // The key "rnNoti " ends with a space, and both callbacks write to it, so the latest
            // notification replaces the previous one.
            DataStore.instance().put("rnNoti ", notiObject.toString())
        }

        override fun onNotifyMessageOpenedReceive(context: Context, message: MobPushNotifyMessage?) {

            message?.apply {
                PushMessageHandler.handleOpened(context, messageId, extrasMap)
            }
            val noti = JsonUtils.toJsonString(message?.extrasMap)
            val notiObject = JSONObject()
            notiObject.put("noti", noti)
            notiObject.toString()
            DataStore.instance().put("rnNoti ", notiObject.toString())
            // Only opened notifications are forwarded to the bridge; received ones are just
            // stored.
            RnBridge.send(data = EventWrap("returnNoti", notiObject.toString()))
        }

        /**
         * Custom messages, alias callbacks and tag callbacks are ignored.
         */
        override fun onCustomMessageReceive(context: Context, message: MobPushCustomMessage?) {
        }

        override fun onAliasCallback(context: Context, alias: String, operation: Int, errorCode: Int) {
        }

        override fun onTagsCallback(context: Context, tags: Array<String>, operation: Int, errorCode: Int) {
        }

    }

}
