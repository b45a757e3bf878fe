package com.zenvetia.core.ui

import android.os.SystemClock

/** Tells a tap that comes within [intervalMillis] of the last accepted one; only accepted taps restart the window. */
class QuickClickGuard(private val intervalMillis: Long) {
    private var lastAccepted = 0L

    fun isQuickClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastAccepted != 0L && now - lastAccepted < intervalMillis) return true
        lastAccepted = now
        return false
    }
}
