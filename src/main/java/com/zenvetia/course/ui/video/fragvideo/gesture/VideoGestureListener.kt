package com.zenvetia.course.ui.video.fragvideo.gesture

import android.view.GestureDetector
import android.view.MotionEvent

/** The video control's gesture detector listener: hands single and double taps to the handler. */
class VideoGestureListener(private val handler: VideoGestureHandler) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        handler.onSingleTap()
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        handler.onDoubleTap()
        return true
    }
}
