/*
 * Keeps a goods list, a 5000 ms interval and an optional Timer; cancelTimer stops the timer and
 * clears it, and does nothing when no timer is set.
 */
package com.zenvetia.bf.utils

import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity

import java.util.Timer

object VideoTimerManager {

    private var goodsList: List<CourseGoodsEntity> = emptyList()
    private var timer: Timer? = null

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    private val intervalMillis = 5000L
}
