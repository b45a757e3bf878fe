package com.zenvetia.core.utils

import com.zenvetia.calligraphy.utils.StatisticsHelper

/**
 * The video and sell screens' names for recording a user action with no context at hand: each
 * form records one action through StatisticsHelper (action key, page key and an action id). An id
 * given as a map (the sell pages' tracking parameters) is recorded as its "key=value" pairs joined
 * by commas, a named parameter as "name=value".
 */
object TrackUtils {
    /** The sell pages reach the statistics calls through TrackUtils.StatisticsManager. */
    @JvmField
    val StatisticsManager: com.zenvetia.core.utils.StatisticsManager = com.zenvetia.core.utils.StatisticsManager

    @JvmStatic
    @JvmOverloads
    fun trackEvent(actionKey: String?, pageKey: String?, actionId: Any? = null) {
        when (actionId) {
            null -> StatisticsHelper.recordAction(actionKey, pageKey)
            is Map<*, *> -> StatisticsHelper.recordActions(actionKey, pageKey,
                actionId.map { "${it.key}=${it.value}" }.toTypedArray())
            else -> StatisticsHelper.recordActionWithId(actionKey, pageKey, actionId.toString())
        }
    }

    @JvmStatic @JvmOverloads
    fun onEvent(actionKey: String?, pageKey: String?, actionId: Any? = null) = trackEvent(actionKey, pageKey, actionId)
    @JvmStatic
    fun onEventWithId(actionKey: String?, pageKey: String?, actionId: Any?) = trackEvent(actionKey, pageKey, actionId)
    @JvmStatic @JvmOverloads
    fun trackAction(actionKey: String?, pageKey: String?, actionId: Any? = null) = trackEvent(actionKey, pageKey, actionId)
    @JvmStatic
    fun trackWithId(actionKey: String?, pageKey: String?, actionId: Any?) = trackEvent(actionKey, pageKey, actionId)

    @JvmStatic
    fun trackWithParam(actionKey: String?, pageKey: String?, name: String?, value: Any?) =
        trackEvent(actionKey, pageKey, mapOf(name to value))
}
