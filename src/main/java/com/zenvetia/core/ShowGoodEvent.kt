package com.zenvetia.core

/** Posted on the event bus to the free-course guide: a "good" animation, or else the hand book. */
class ShowGoodEvent(private val good: Boolean) {
    fun isGood() = good
}
