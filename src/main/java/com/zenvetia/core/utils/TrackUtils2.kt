/*
 * Maps the course screens' many call names onto three StatisticsHelper calls: recordAction with no
 * id, recordActionWithId with the id's text, and recordActions with a list of strings. Every named
 * form forwards to one of the two trackEvent overloads, and none of the forms reads the context
 * argument. trackPlayEvent builds its own string list and reports the event name as the action key
 * and the play type as the page key.
 */
package com.zenvetia.core.utils

import android.content.Context
import com.zenvetia.calligraphy.utils.StatisticsHelper

/**
 * The course screens' names for recording a user action: each form records one action through
 * StatisticsHelper (page key, action key and an action id; "-1" when there is none). An id given
 * as an array records its items joined by commas.
 */
object TrackUtils2 {

    @JvmStatic
    fun trackEvent(context: Context?, actionKey: String?, pageKey: String?) {
        // Same result as the four-argument form given a null id.
        StatisticsHelper.recordAction(actionKey, pageKey)
    }

    @JvmStatic
    fun trackEvent(context: Context?, actionKey: String?, pageKey: String?, actionId: Any?) {
        // Dispatch is on the id's runtime type: arrayOf(12, "a") records the items "12" and "a",
        // while a List or Map is not an Array and goes out as its single toString text.
        when (actionId) {
            null -> StatisticsHelper.recordAction(actionKey, pageKey)
            is Array<*> -> StatisticsHelper.recordActions(actionKey, pageKey, actionId.map { it.toString() }.toTypedArray())
            else -> StatisticsHelper.recordActionWithId(actionKey, pageKey, actionId.toString())
        }
    }

    /**
     * Every three-argument name below records a bare action through the overload above.
     */
    @JvmStatic fun track(context: Context?, actionKey: String?, pageKey: String?) = trackEvent(context, actionKey, pageKey)
    @JvmStatic fun trackEventSimple(context: Context?, actionKey: String?, pageKey: String?) = trackEvent(context, actionKey, pageKey)
    @JvmStatic fun recordEvent(context: Context?, actionKey: String?, pageKey: String?) = trackEvent(context, actionKey, pageKey)
    @JvmStatic fun recordAction(context: Context?, actionKey: String?, pageKey: String?) = trackEvent(context, actionKey, pageKey)
    @JvmStatic fun trackAction(context: Context?, actionKey: String?, pageKey: String?) = trackEvent(context, actionKey, pageKey)
    @JvmStatic fun trackClick(context: Context?, actionKey: String?, pageKey: String?) = trackEvent(context, actionKey, pageKey)

    /**
     * The four-argument names all share trackEvent's id handling, so each behaves the same
     * whatever its name says.
     */
    @JvmStatic fun recordAction(context: Context?, actionKey: String?, pageKey: String?, actionId: Any?) = trackEvent(context, actionKey, pageKey, actionId)
    @JvmStatic fun recordEventWithId(context: Context?, actionKey: String?, pageKey: String?, actionId: Any?) = trackEvent(context, actionKey, pageKey, actionId)
    @JvmStatic fun trackAction(context: Context?, actionKey: String?, pageKey: String?, actionId: Any?) = trackEvent(context, actionKey, pageKey, actionId)
    @JvmStatic fun trackActionWithId(context: Context?, actionKey: String?, pageKey: String?, actionId: Any?) = trackEvent(context, actionKey, pageKey, actionId)
    @JvmStatic fun trackActionWithParam(context: Context?, actionKey: String?, pageKey: String?, actionId: Any?) = trackEvent(context, actionKey, pageKey, actionId)
    @JvmStatic fun trackActionWithValue(context: Context?, actionKey: String?, pageKey: String?, actionId: Any?) = trackEvent(context, actionKey, pageKey, actionId)
    @JvmStatic fun trackBackEvent(context: Context?, actionKey: String?, pageKey: String?, actionId: Any?) = trackEvent(context, actionKey, pageKey, actionId)
    @JvmStatic fun trackClick(context: Context?, actionKey: String?, pageKey: String?, actionId: Any?) = trackEvent(context, actionKey, pageKey, actionId)
    @JvmStatic fun trackClickWithValue(context: Context?, actionKey: String?, pageKey: String?, actionId: Any?) = trackEvent(context, actionKey, pageKey, actionId)
    @JvmStatic fun trackEventWithId(context: Context?, actionKey: String?, pageKey: String?, actionId: Any?) = trackEvent(context, actionKey, pageKey, actionId)
    @JvmStatic fun trackEventWithValue(context: Context?, actionKey: String?, pageKey: String?, actionId: Any?) = trackEvent(context, actionKey, pageKey, actionId)
    @JvmStatic fun trackWithId(context: Context?, actionKey: String?, pageKey: String?, actionId: Any?) = trackEvent(context, actionKey, pageKey, actionId)

    /**
     * A player event ("viewing", "quit" ...) on the play page (online or replay): the course
     * type, unit, supplier, course and the extra fields go out joined as the action id.
     */
    @JvmStatic
    fun trackPlayEvent(
        context: Context?, courseType: String?, unitId: String?, supplier: String?, playType: String?,
        courseOnShowId: Any?, event: String?, vararg extras: String?
    ) {
        // The order is fixed: course type, unit, supplier, course id, then the extras, with each
        // null turned into "". For example courseType "1", unitId null, supplier "x",
        // courseOnShowId 7 and extra "a" give "1", "", "x", "7", "a", so every field keeps its
        // position.
        val ids = arrayOf(courseType, unitId, supplier, courseOnShowId?.toString(), *extras).map { it ?: "" }
        // The argument roles differ from trackEvent: the event fills the action key and the play
        // type fills the page key.
        StatisticsHelper.recordActions(event, playType, ids.toTypedArray())
    }
}
