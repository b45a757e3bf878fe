/*
 * Reads the display metrics of the given context's resources; a null context gives 0 for either
 * size.
 */
package com.zenvetia.core.utils

import android.content.Context

/** The screen's size in pixels. */
object ScreenUtils {
    @JvmStatic
    fun getScreenHeight(context: Context?): Int = context?.resources?.displayMetrics?.heightPixels ?: 0

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0
}
