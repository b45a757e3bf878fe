package com.zenvetia.calligraphy.utils

/**
 * The community and chat screens' names for recording an action: each records one action (action
 * key, page key and an action id, "-1" when there is none) through StatisticsHelper; several ids
 * go out joined by commas.
 */
object EventTracker {

    @JvmStatic
    @JvmOverloads
    fun recordAction(actionKey: String?, pageKey: String?, actionId: String? = "-1") =
        StatisticsHelper.recordAction(actionKey, pageKey, actionId)

    @JvmStatic
    fun recordActions(actionKey: String?, pageKey: String?, actionId: String?) =
        StatisticsHelper.recordActions(actionKey, pageKey, actionId)

    @JvmStatic
    fun recordActions(actionKey: String?, pageKey: String?, actionIds: Array<String>) =
        StatisticsHelper.recordActions(actionKey, pageKey, actionIds)

    @JvmStatic
    @JvmOverloads
    fun track(actionKey: String?, pageKey: String?, actionId: String? = "-1") = recordAction(actionKey, pageKey, actionId)

    @JvmStatic
    fun trackEvent(actionKey: String?, pageKey: String?) = recordAction(actionKey, pageKey)

    @JvmStatic
    fun trackWithValues(actionKey: String?, pageKey: String?, actionIds: Array<String>) = recordActions(actionKey, pageKey, actionIds)

    @JvmStatic
    fun trackValues(actionKey: String?, pageKey: String?, actionIds: Array<String>) = recordActions(actionKey, pageKey, actionIds)
}
