package com.zenvetia.course.ui.video.fragvideo.gesture

import android.view.GestureDetector
import android.view.MotionEvent

/** The live page's float layer gesture listener: hands a double tap to its callback. */
class GestureListener(private val callback: VideoGestureCallback) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        callback.onDoubleTap()
        return true
    }
}
