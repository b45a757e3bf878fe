package com.zenvetia.calligraphy.customtab

import android.content.Context

/** Sizes for the tab strip. */
object UIUtil {
    @JvmStatic
    fun dip2px(context: Context, dpValue: Double): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5).toInt()
}
