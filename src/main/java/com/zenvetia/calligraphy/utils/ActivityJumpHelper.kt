/*
 * Builds intents that open a screen held in shared state and carry an int extra under
 * "transmit_action". setJumpData must run before buildIntent. buildIntent then either writes the
 * given action or copies the one from the calling activity's intent.
 */
package com.zenvetia.calligraphy.utils

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * Activity 跳转参数
 */
object ActivityJumpHelper {
    /**
     * Shared by every caller of the object, so the last setJumpData wins for all later buildIntent
     * calls.
     */
    var targetClass: Class<*>? = null

    /** Sets (or, with null, clears) the screen that buildIntent opens next. */
    fun setJumpData(target: Class<*>?) {
        targetClass = target
    }

    /** A new intent carrying the given transmit action. */
    fun createIntent(action: Int): Intent = putTransmitAction(action)

    fun putTransmitAction(action: Int, originIntent: Intent = Intent()): Intent {
        val bundle = Bundle()
        bundle.putInt("transmit_action", action)
        originIntent.putExtras(bundle)
        return originIntent
    }

    fun buildIntent(activity: AppCompatActivity, intent: Intent = Intent(), transmitAction: Int? = null): Intent {
        // Throws if no target has been set.
        intent.setClass(activity, targetClass!!)
        if (transmitAction == null) {
            copyTransmitAction(activity, intent)
        } else {
            putTransmitAction(transmitAction, intent)
        }
        return intent
    }

    fun copyTransmitAction(activity: AppCompatActivity, newIntent: Intent) {
        // When the current intent has no such extra, 2 is written instead.
        newIntent.putExtra(
            "transmit_action", activity.intent.getIntExtra(
                "transmit_action",
                2
            )
        )
    }
}
