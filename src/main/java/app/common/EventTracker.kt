package app.common

import android.content.Context

/**
 * The app's click and page events, reported through StatisticsHelper to Umeng and the statistics
 * server. Without a value the event's actionId is "-1".
 */
object EventTracker {
    @JvmStatic
    @JvmOverloads
    fun track(context: Context?, actionKey: String?, pageKey: String?, actionId: Any? = "-1") {
        StatisticsHelper.reportEntity(actionKey, pageKey, actionId?.toString() ?: "-1")
    }

    @JvmStatic
    @JvmOverloads
    fun trackEvent(context: Context?, actionKey: String?, pageKey: String?, actionId: Any? = "-1") =
        track(context, actionKey, pageKey, actionId)

    @JvmStatic
    @JvmOverloads
    fun trackClick(context: Context?, actionKey: String?, pageKey: String?, actionId: Any? = "-1") =
        track(context, actionKey, pageKey, actionId)

    /** An error the page met, as an event of its page. */
    @JvmStatic
    fun trackError(context: Context?, actionKey: String?, pageKey: String?) = track(context, actionKey, pageKey)

    @JvmStatic
    fun trackWithValue(context: Context?, actionKey: String?, pageKey: String?, value: Any?) =
        track(context, actionKey, pageKey, value)

    @JvmStatic
    fun trackEventWithValue(context: Context?, actionKey: String?, pageKey: String?, value: Any?) =
        track(context, actionKey, pageKey, value)
}
