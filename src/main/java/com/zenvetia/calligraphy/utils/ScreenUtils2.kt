package com.zenvetia.calligraphy.utils

/** One dp and one sp in pixels, as DisplayUtils measures them. */
object ScreenUtils2 {
    val oneDpPx: Float get() = DisplayUtils.oneDpPx

    fun getOneSpPx(): Float = DisplayUtils.oneSpPx
}
