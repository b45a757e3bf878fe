package com.zenvetia.course.ui.video

import android.content.pm.ActivityInfo
import android.view.OrientationEventListener

/**
 * Turns a video screen with the device: when the device (OrientationEventListener's degrees) is
 * turned on its side or back upright, the screen is asked for landscape or portrait through
 * setOrientation, once a turn and not while locked; switchToPortrait asks for portrait at once.
 */
class OrientationHelper(private val listener: VideoListener) {
    @JvmField
    var locked = false
    private var current = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    fun onOrientationChanged(degrees: Int) {
        if (locked || degrees == OrientationEventListener.ORIENTATION_UNKNOWN) return
        val target = when (degrees) {
            in 0..30, in 330..359 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            in 60..120, in 240..300 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else -> return
        }
        if (target != current) {
            current = target
            listener.setOrientation(target)
        }
    }

    fun switchToPortrait() {
        current = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        listener.setOrientation(current)
    }
}
