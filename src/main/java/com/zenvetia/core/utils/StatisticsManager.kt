package com.zenvetia.core.utils

/**
 * The video and sell pages' statistics calls, each recording one action through TrackUtils: with no
 * id, an id or value, a named value, or tracking parameters (one map, or names and values in turn).
 */
object StatisticsManager {
    @JvmStatic
    @JvmOverloads
    fun trackEvent(actionKey: String?, pageKey: String?, actionId: Any? = null) =
        TrackUtils.trackEvent(actionKey, pageKey, actionId)

    @JvmStatic
    fun trackEventWithValue(actionKey: String?, pageKey: String?, value: Any?) = trackEvent(actionKey, pageKey, value)

    @JvmStatic
    fun logEvent(actionKey: String?, pageKey: String?, value: Any?) = trackEvent(actionKey, pageKey, value)

    @JvmStatic
    fun trackWithId(actionKey: String?, pageKey: String?, actionId: Any?) = trackEvent(actionKey, pageKey, actionId)

    @JvmStatic
    fun track(actionKey: String?, pageKey: String?, actionId: Any?) = trackEvent(actionKey, pageKey, actionId)

    @JvmStatic
    fun track(actionKey: String?, pageKey: String?, name: String?, value: Any?) =
        TrackUtils.trackWithParam(actionKey, pageKey, name, value)

    /** One map of parameters, or parameter names and values in turn ("classid", 12, "videoid", 3). */
    @JvmStatic
    fun trackEventWithParams(actionKey: String?, pageKey: String?, vararg params: Any?) {
        val single = params.singleOrNull()
        val map = if (single is Map<*, *>) single
        else params.toList().chunked(2).associate { it[0]?.toString() to it.getOrNull(1) }
        trackEvent(actionKey, pageKey, map)
    }
}
