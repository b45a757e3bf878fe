/*
 * Converts response beans into ApiResult values and wraps dialog, view and number-formatting
 * chores as extensions. The show and dismiss helpers add, show or dismiss a DialogFragment on a
 * given FragmentManager and hand back the same dialog for chaining. The CommonUtils object
 * forwards to these top-level functions and shares the one top-level scope, giving Java callers
 * plain entry points.
 */
package com.zenvetia.calligraphy.utils

import android.graphics.Rect
import android.graphics.Typeface
import android.view.TouchDelegate
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import model.ApiResult
import com.zenvetia.core.utils.NumberFormatUtils

/**
 * A main-thread scope whose SupervisorJob keeps one failed child coroutine from cancelling the
 * rest.
 */
val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

/**
 * The order of checks matters: a success whose value is null falls through to Empty rather than
 * Success. msg replaces the error text only for RespDataJavaBeanError, which becomes NetworkError
 * with its exception; any other failure keeps its error and code.
 */
fun <T> RespDataJavaBean<T>.toResult(msg: String? = null): ApiResult<T> {
    return if (isSuccessDataNotNull()) {
        ApiResult.Success(this.value!!)
    } else if (isSuccess()) {
        ApiResult.Empty
    } else {
        if (this is RespDataJavaBeanError) {
            ApiResult.Failure.NetworkError(msg ?: this.error, this.myException)
        } else {
            ApiResult.Failure.ErrorWithCode(this.error, this.code)
        }
    }
}

/**
 * Uses the same branches as toResult, with isSuccessDataNotEmpty as the first test, so a success
 * that fails that test becomes Empty.
 */
fun <T> RespDataJavaBean<List<T>>.toListResult(msg: String? = null): ApiResult<List<T>> {
    return if (isSuccessDataNotEmpty()) {
        ApiResult.Success(this.value!!)
    } else if (isSuccess()) {
        ApiResult.Empty
    } else {
        if (this is RespDataJavaBeanError) {
            ApiResult.Failure.NetworkError(msg ?: this.error, this.myException)
        } else {
            ApiResult.Failure.ErrorWithCode(this.error, this.code)
        }
    }
}


/**
 * This is false until the fragment has created its Dialog, because dialog is null before then.
 */
fun DialogFragment.isDialogShowing() = this.dialog?.isShowing ?: false

/**
 * Dismisses while allowing state loss, so it does not throw after the host has saved its state.
 */
fun <T : DialogFragment> T.dismissIfShowing(): T = this.apply {
    if (isDialogShowing()) dismissAllowingStateLoss()
}

/**
 * The JvmName avoids a JVM signature clash with the extension above.
 */
@JvmName("dismissDialogIfShowing")
fun dismissIfShowing(dialog: DialogFragment) = dialog.dismissIfShowing()

fun DialogFragment.isShowing() = isDialogShowing()

fun TextView.setBold(isBold: Boolean) {
    this.setTypeface(null, if (isBold) Typeface.BOLD else Typeface.NORMAL)
}

/**
 * The commit is synchronous, so the dialog is added by the time this returns. Adding a fragment
 * that is already added makes the FragmentManager throw.
 */
fun <T : DialogFragment> T.showDialog(manager: FragmentManager, tag: String? = null): T {
    manager.beginTransaction().add(this, tag).commitNowAllowingStateLoss()
    return this
}

fun showDialog(dialog: DialogFragment, manager: FragmentManager) = dialog.showDialog(manager)

/** Shows the dialog unless it is already added or the manager has saved its state. */
fun <T : DialogFragment> T.safeShow(manager: FragmentManager, tag: String? = null): T = this.apply {
    // Unlike showDialog, DialogFragment.show commits asynchronously.
    if (!isAdded && !manager.isStateSaved) show(manager, tag)
}

/** Widens the view's touch area by size pixels on each side, through its parent's TouchDelegate. */
fun View.expandTouchArea(size: Int) {
    // Nothing happens when the parent is not a View. Posting reads the hit rect after layout, so
    // size 10 turns (0,0,50,50) into (-10,-10,60,60).
    val parentView = parent as? View ?: return
    parentView.post {
        val rect = Rect()
        getHitRect(rect)
        rect.inset(-size, -size)
        // A parent holds only one TouchDelegate, so expanding a second child of the same parent
        // replaces the first child's delegate.
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}

@JvmName("expandViewTouchArea")
fun expandTouchArea(view: View, size: Int) = view.expandTouchArea(size)

fun <T : View> T.setVisible(visible: Boolean) = this.apply {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Counts up to 9999 print unchanged. Larger ones are divided by 10000 and printed with one decimal
 * in the default locale, so 12345 gives "1.2万" and 10000 gives "1.0万".
 */
fun formatCount(count: Int, unit: String = "万") = count.run {
    if (count > 9999) {
        val value = String.format("%.1f", count / 10000f)
        value + unit
    } else {
        count.toString()
    }
}

/**
 * Uses the same threshold as formatCount, but NumberFormatUtils formats the quotient:
 * formatCompact when isCompactString is set, formatDecimal otherwise.
 */
fun formatCountCompact(count: Int, unit: String = "万", isCompactString: Boolean = false) = count.run {
    if (count > 9999) {
        val formatted = if (isCompactString) {
            NumberFormatUtils.formatCompact(count / 10000f)
        } else {
            NumberFormatUtils.formatDecimal(count / 10000f)
        }
        formatted + unit
    } else {
        count.toString()
    }
}

fun <T : DialogFragment> T.showDialogIfNotShowing(
    manager: FragmentManager,
    tag: String? = null
): T = this.apply {
    if (!isDialogShowing()) {
        showDialog(manager, tag)
    }
}

fun showDialogIfNotShowing(dialog: DialogFragment, manager: FragmentManager) =
    dialog.showDialogIfNotShowing(manager)

/** Counts above 9999 in units of 万; simplify drops a trailing ".0". */
fun Int.formatNumber(simplify: Boolean = false) = formatCountCompact(this, isCompactString = simplify)

/** A gold-coin amount as the counts show it, followed by " 金币" when withUnit. */
fun Int.formatGold(withUnit: Boolean = false) = formatCountCompact(this) + if (withUnit) " 金币" else ""

/**
 * Returns the text before the first comma, or the whole string when it has none. "a,b" gives "a",
 * and null gives an empty string.
 */
fun String?.firstSegment(): String {
    if (this.isNullOrEmpty()) return ""
    val split = split(",")
    return split[0]
}




/**
 * The check is order-sensitive: elements are paired by iteration order and compared with ==, so
 * [1, 2] and [2, 1] differ. Two nulls are equal.
 */
infix fun Collection<Any?>?.equalsElementwise(other: Collection<Any?>?): Boolean {
    return when {
        this == null -> other == null
        other == null -> false
        this.isEmpty() -> other.isEmpty()
        other.isEmpty() -> false
        this.size != other.size -> false
        else -> this.zip(other).all { it.first == it.second }
    }
}

/** The helpers above, as the screens call them through CommonUtils. */
object CommonUtils {
    /**
     * The JvmName keeps this property getter from clashing with getScope() below on the JVM.
     */
    @get:JvmName("scopeValue")
    val scope: CoroutineScope get() = com.zenvetia.calligraphy.utils.scope

    fun getScope(): CoroutineScope = scope

    fun <T> toResult(response: RespDataJavaBean<T>): ApiResult<T> = response.toResult()

    fun isDialogShowing(dialog: DialogFragment) = dialog.isDialogShowing()

    fun dismissIfShowing(dialog: DialogFragment) = dialog.dismissIfShowing()

    fun showDialog(dialog: DialogFragment, manager: FragmentManager, tag: String? = null) = dialog.showDialog(manager, tag)

    fun showDialogFragment(dialog: DialogFragment, manager: FragmentManager) = dialog.showDialog(manager)

    fun showDialogWithTag(dialog: DialogFragment, manager: FragmentManager, tag: String? = null) = dialog.showDialog(manager, tag)

    fun showTaggedDialog(dialog: DialogFragment, manager: FragmentManager, tag: String?) = dialog.showDialog(manager, tag)

    fun showDialogIfNotShowing(dialog: DialogFragment, manager: FragmentManager, tag: String? = null) =
        dialog.showDialogIfNotShowing(manager, tag)

    fun showDialogSafely(dialog: DialogFragment, manager: FragmentManager) = dialog.showDialogIfNotShowing(manager)

    fun safeShow(dialog: DialogFragment, manager: FragmentManager, tag: String? = null) = dialog.safeShow(manager, tag)

    fun setBold(view: TextView, isBold: Boolean) = view.setBold(isBold)

    fun <T : View> setVisible(view: T, visible: Boolean) = view.setVisible(visible)

    fun formatCount(count: Int, unit: String = "万") = com.zenvetia.calligraphy.utils.formatCount(count, unit)

    fun formatCountCompact(count: Int, unit: String = "万", compact: Boolean = false) =
        com.zenvetia.calligraphy.utils.formatCountCompact(count, unit, compact)
}
