package push

import android.content.Context
import android.content.Intent
import com.umeng.analytics.MobclickAgent
import router.RouteNavigator

/**
 * What the app does with a push notification: one that arrives is counted in the statistics; one
 * that the user opens is counted and brings the app up at its launcher, with the push's extras.
 */
object PushMessageHandler {
    @JvmStatic
    fun handleReceived(context: Context, messageId: String?, extras: Map<String, String>?, title: String?, content: String?) {
        MobclickAgent.onEventObject(context, "push_received", mapOf("messageId" to messageId.orEmpty(), "title" to title.orEmpty()))
    }

    @JvmStatic
    fun handleOpened(context: Context, messageId: String?, extras: Map<String, String>?) {
        MobclickAgent.onEventObject(context, "push_opened", mapOf("messageId" to messageId.orEmpty()))
        val postcard = RouteNavigator.instance().build("/app/MainActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        extras?.forEach { (key, value) -> postcard.withString(key, value) }
        postcard.navigation(context)
    }
}
