package com.zenvetia.bf.utils

/** What the bf video pages keep while one is open, let go when it closes: the goods card's timer. */
object BfVideoUtils {
    fun release() {
        VideoTimerManager.cancelTimer()
    }
}
