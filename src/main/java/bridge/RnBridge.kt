package bridge

import android.content.Intent
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.core.rn.EventWrap

/**
 * Sends events from the native screens to the React Native pages: each goes out as an app-local
 * broadcast (ACTION_RN_EVENT) carrying the JS event name ("EventReminder" unless given), the
 * event's name and its data, for the React Native host to hand to JS.
 */
object RnBridge {
    const val ACTION_RN_EVENT = "com.zenvetia.rn.EVENT"

    @JvmStatic
    @JvmOverloads
    fun sendEvent(name: String = "EventReminder", event: EventWrap) {
        val context = AppContextHolder.getContext()
        context.sendBroadcast(
            Intent(ACTION_RN_EVENT).setPackage(context.packageName)
                .putExtra("jsEvent", name)
                .putExtra("eventName", event.eventName)
                .putExtra("data", event.data)
        )
    }

    @JvmStatic
    fun callRn(event: EventWrap) = sendEvent(event = event)

    @JvmStatic
    fun send(data: EventWrap) = sendEvent(event = data)
}
