/*
 * Reports an activity's keyboard visibility to a callback. It reports once with the state at
 * construction, then on each global layout where the state differs from the last one seen. The
 * layout listener is added in init and removed when the activity lifecycle reaches ON_PAUSE.
 */
package com.zenvetia.player.video

import android.view.ViewTreeObserver
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KeyboardEventListener(private val activity: FragmentActivity, private val callback: (Boolean) -> Unit) : LifecycleObserver {

    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // This is captured at construction, so the first layout pass only calls back if the state
        // has changed since the initial report in init.
        private var wasOpen = CommodityCardHelper.isKeyboardOpen(activity)
        override fun onGlobalLayout() {
            val isOpen = CommodityCardHelper.isKeyboardOpen(activity)
            if (isOpen != wasOpen) {
                invokeCallback(isOpen)
                wasOpen = isOpen
            }
        }
    }

    private fun invokeCallback(isOpen: Boolean) {
        if (isOpen) {
            callback.invoke(true)
        } else if (!isOpen) {
            callback.invoke(false)
        }
    }

    private fun registerLayoutListener() {
        CommodityCardHelper.getContentView(activity)
            .viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun unregisterLayoutListener() {
        CommodityCardHelper.getContentView(activity)
            .viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @CallSuper
    fun onLifecyclePause() {
        unregisterLayoutListener()
    }

    init {
        invokeCallback(CommodityCardHelper.isKeyboardOpen(activity))
        // Adding the observer lets onLifecyclePause run on ON_PAUSE.
        activity.lifecycle.addObserver(this)
        registerLayoutListener()
    }

}
