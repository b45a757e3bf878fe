/*
 * Holds small view, dialog and formatting helpers as top-level functions, which the DensityUtils2
 * object exposes again under the names its callers use. The confirm dialog suspends the caller
 * until a button is pressed. URL rewriting depends on AppConfig. Dp conversion reads the system
 * display metrics, not those of a Context.
 */
package com.zenvetia.calligraphy.utils

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.CommonDialog2
import res.R

import java.text.DecimalFormat

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until the positive button resumes with true or the negative button resumes with false.
 * The button labels default to app string resources.
 */
suspend fun showConfirmDialog(context: Context, confirmText: String = AppContextHolder.app.getString(R.string.UtilsExt_string_sure),
                              cancelText: String = AppContextHolder.app.getString(R.string.UtilsExt_string_cancel), message:String)
  =
    suspendCoroutine<Boolean> { continuation->
    CommonDialog2.Builder(context)
        .setTitle(R.string.UtilsExt_string_tips)
        .setMessage(message)
        .setNegativeText(cancelText)
        .setNegativeListener { continuation.resume(false) }
        .setPositiveText(confirmText)
        .setPositiveListener { continuation.resume(true) }.create().show()
}


fun rewriteHostUrl(url: String?): String? {
    // Null and empty input come back unchanged.
    if (url.isNullOrEmpty()) return url

    // Only when AppConfig.isNeedSscp() is true, and only the first matching prefix is replaced: a
    // URL under the app host's root hash route is moved to the partner host's sscp path, keeping
    // the rest of the URL.
    if (AppConfig.isNeedSscp()) {
        if (url.startsWith("https://h5.app.example/#/")) {
            return url.replace("https://h5.app.example/#/", "https://h5.partner.example/sscp/#/")
        } else if (url.startsWith("https://h5.app.example/slive_new_h5/")) {
            return url.replace("https://h5.app.example/slive_new_h5/", "https://h5.partner.example/slive_new_h5/")
        }
    }
    return url
}
fun View.expandClickArea(expandPx: Int) {
    // The cast throws if the parent is missing or is not a View.
    val parentView = parent as View
    // Posting waits until the parent has laid out, so the hit rect has its real bounds.
    parentView.post {
        applyTouchExpansion(this, expandPx, parentView)
    }
}

/**
 * Grows the child's hit rect by expandPx on each side; a 10x10 rect at (0,0) with 5 becomes
 * (-5,-5,15,15). This replaces the parent's touchDelegate, so only the last expanded child of a
 * parent keeps the larger area.
 */
private fun applyTouchExpansion(expendClick: View, expandPx: Int, parentView: View) {
    val expandRect = Rect().apply {
        expendClick.getHitRect(this)
        left -= expandPx
        top -= expandPx
        right += expandPx
        bottom += expandPx
    }
    parentView.touchDelegate = TouchDelegate(expandRect, expendClick)
}

/**
 * Always shows two decimals with DecimalFormat's default HALF_EVEN rounding: 3 gives "3.00" and
 * 1234.5 gives "1234.50".
 */
fun Number.formatTwoDecimals(): String =
    DecimalFormat("##0.00").format(this) ?: "0.00"


fun dpToPx(dp: Float): Float {
    // At density 3, 2dp gives 6px.
    val metrics = android.content.res.Resources.getSystem().displayMetrics
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    return px
}

fun Int.dpToPx():Float = dpToPx(this.toFloat())

/** The members above under the names its callers call them by, on one object. */
object DensityUtils2 {
    fun dpToPx(dp: Float): Float = com.zenvetia.calligraphy.utils.dpToPx(dp)
    fun dpToPx(dp: Int): Float = dpToPx(dp.toFloat())
    fun dp(dp: Int): Float = dpToPx(dp)
    fun dp2px(dp: Int): Float = dpToPx(dp)
    // Truncates toward zero, so 1.5dp at density 3 (4.5px) would give 4.
    fun intDpToPx(dp: Int): Int = dpToPx(dp).toInt()
    fun expandTouchArea(view: View, expandPx: Int) = view.expandClickArea(expandPx)
    fun formatNumber(number: Number): String = number.formatTwoDecimals()

    suspend fun showConfirmDialog(context: Context, confirmText: String = AppContextHolder.app.getString(R.string.UtilsExt_string_sure),
                                  cancelText: String = AppContextHolder.app.getString(R.string.UtilsExt_string_cancel), message: String) =
        com.zenvetia.calligraphy.utils.showConfirmDialog(context, confirmText, cancelText, message)

    fun setMarginTop(view: View, topMargin: Int) {
        // Views whose params are not margin params are left unchanged.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = topMargin
        // Setting the params again is what makes the view request a new layout.
        view.layoutParams = params
    }

    /** Clips the view to a rectangle with corners of the given radius. */
    fun setCornerRadius(view: View, radius: Int) {
        view.outlineProvider = object : ViewOutlineProvider() {
            // Uses the view's size each time the outline is computed, so the rounding follows
            // later resizes.
            override fun getOutline(v: View, outline: Outline) = outline.setRoundRect(0, 0, v.width, v.height, radius.toFloat())
        }
        view.clipToOutline = true
    }
}
