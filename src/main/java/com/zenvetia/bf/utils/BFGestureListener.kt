package com.zenvetia.bf.utils

import android.view.GestureDetector
import android.view.MotionEvent

/** The video control layer's taps, handed to its touch helper. */
class BFGestureListener(private val helper: BFTouchHelper) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        helper.onSingleTap()
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        helper.onDoubleTap()
        return true
    }
}
