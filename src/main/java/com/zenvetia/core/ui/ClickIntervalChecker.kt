package com.zenvetia.core.ui

import android.os.SystemClock

/** Holds a button back from a second tap within intervalMillis of the last accepted one. */
class ClickIntervalChecker(private val intervalMillis: Long) {
    private var lastClickTime = 0L

    /** True when this tap comes too soon after the last accepted one; otherwise it is accepted. */
    fun isTooFrequent(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < intervalMillis) return true
        lastClickTime = now
        return false
    }
}
