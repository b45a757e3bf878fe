package com.zenvetia.course.util

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/** Tells a page when the soft keyboard opens or closes, from the height its window loses. */
object KeyboardUtils {

    interface KeyboardListener {
        fun onKeyboardShown(heightPixels: Int)
        fun onKeyboardHidden(heightPixels: Int)
    }

    /**
     * The keyboard counts as shown while more than a quarter of the screen's height is covered;
     * landscape measures against the shorter side of the screen.
     */
    fun listen(activity: Activity, listener: KeyboardListener, landscape: Boolean) {
        val root = activity.window.decorView
        var shown = false
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            root.getWindowVisibleDisplayFrame(frame)
            val metrics = activity.resources.displayMetrics
            val screenHeight = if (landscape) minOf(metrics.widthPixels, metrics.heightPixels) else root.height
            val keyboardHeight = screenHeight - frame.bottom
            if (keyboardHeight > screenHeight / 4) {
                if (!shown) {
                    shown = true
                    listener.onKeyboardShown(keyboardHeight)
                }
            } else if (shown) {
                shown = false
                listener.onKeyboardHidden(keyboardHeight)
            }
        })
    }
}
