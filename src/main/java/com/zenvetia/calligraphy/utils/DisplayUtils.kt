/*
 * Converts dp and sp to pixels from the default display's metrics, using AppRuntime's application
 * when no context is given. oneDpPx and oneSpPx are computed lazily on first access and then kept
 * for the process, so a later change in density or font scale does not reach them. The remaining
 * members are aliases over the same two values and conversions, named for Kotlin and Java callers.
 */
package com.zenvetia.calligraphy.utils

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import com.zenvetia.calligraphy.base.AppRuntime

class DisplayUtils {

    companion object {

        val oneDpPx by lazy { dpToPx(null, 1f) }

        val oneSpPx by lazy { spToPx(null, 1f) }

        // Callers read the two sizes as properties, as oneSpPx() and as getOneSpPx().
        fun oneSpPx(): Float = oneSpPx
        /**
         * JvmName gives these functions JVM names apart from getOneDpPx and getOneSpPx, which the
         * properties above already generate; without it the class would not compile.
         */
        @JvmName("oneDpPxValue") fun getOneDpPx(): Float = oneDpPx
        @JvmName("oneSpPxValue") fun getOneSpPx(): Float = oneSpPx

        /** The display's density: pixels a dp, the same as oneDpPx. */
        @JvmStatic fun density(): Float = oneDpPx
        @JvmStatic fun getDensity(): Float = oneDpPx

        private fun getDisplayMetrics(context: Context): DisplayMetrics? {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // With no default display the conversions below return 0 instead of a size.
            if (wm.defaultDisplay == null) return null
            val display = wm.defaultDisplay
            return DisplayMetrics().also { display.getMetrics(it) }
        }

        @JvmStatic
        fun dpToPx(context: Context?, dp: Float): Float {
            // On a display of density 3.0, dp 2 gives 6.0 px.
            val dm = getDisplayMetrics(context ?: AppRuntime.getInstance().application) ?: return 0f
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm)
        }

        @JvmStatic
        fun dp2px(context: Context?, dp: Float): Float = dpToPx(context, dp)

        @JvmStatic
        fun dip2px(context: Context?, dp: Float): Float = dpToPx(context, dp)

        /** Pixels a dp, as oneDpPx. */
        val onePxToDpPx: Float get() = oneDpPx

        @JvmStatic
        fun getScreenWidth(context: Context): Int = getScreenWidthPx(context)

        @JvmStatic
        fun getScreenWidthPx(context: Context): Int {
            val dm = getDisplayMetrics(context) ?: return 0
            return dm.widthPixels
        }

        fun spToPx(context: Context?, sp: Float): Float {
            // Unlike dp, sp also follows the user's font scale, so with density 3.0 and font scale
            // 1.2, sp 10 gives 36.0 px.
            val dm = getDisplayMetrics(context ?: AppRuntime.getInstance().application) ?: return 0f
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, dm)
        }

    }

}
