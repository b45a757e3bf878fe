/*
 * Starts the frame animation of an image view's drawable when run, and does nothing when the
 * drawable is not an AnimationDrawable.
 */
package com.zenvetia.course.ui.free

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView

internal class AnimationStarter : Runnable {
    private val view: ImageView

    constructor(view: ImageView) {
        this.view = view
    }

    override fun run() {
        if (view.drawable is AnimationDrawable) {
            val animation = view.drawable as AnimationDrawable
            animation.start()
        }
    }
}
