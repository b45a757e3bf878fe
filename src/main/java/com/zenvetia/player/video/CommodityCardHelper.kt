package com.zenvetia.player.video

import android.app.Activity
import android.graphics.Rect
import android.view.View

/**
 * The keyboard checks that KeyboardEventListener calls: the activity's content view, and whether the
 * soft keyboard covers it (the window's visible frame leaves more than a sixth of the root uncovered,
 * as keyboard.AppChannelUtils counts it).
 */
object CommodityCardHelper {
    fun getContentView(activity: Activity): View = activity.findViewById(android.R.id.content)

    fun isKeyboardOpen(activity: Activity): Boolean {
        val root = activity.window.decorView
        val frame = Rect()
        root.getWindowVisibleDisplayFrame(frame)
        return root.height - frame.bottom > root.height / 6
    }
}
