package com.zenvetia.calligraphy.utils

import android.graphics.Typeface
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

/**
 * Runs on Main. SupervisorJob keeps one failed child from cancelling its siblings, and the scope
 * is never cancelled here.
 */
val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

/**
 * A success with a non-null value maps to Success and a success with null maps to Empty.
 * RespDataJavaBeanError maps to NetworkError, with msg overriding its error text. Any other
 * failure maps to ErrorWithCode.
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
 * This matches toResult, except that an empty list also maps to Empty.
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


fun DialogFragment.isDialogShowing() = this.dialog?.isShowing ?: false

fun <T : DialogFragment> T.dimissIfShowing(): T = this.apply {
    if (isDialogShowing()) dismissAllowingStateLoss()
}

fun TextView.setBold(isBold: Boolean) {
    this.setTypeface(null, if (isBold) Typeface.BOLD else Typeface.NORMAL)
}

fun <T : DialogFragment> T.showDialog(manager: FragmentManager, tag: String? = null): T {
    // The transaction runs at once, and allowing state loss avoids an exception after
    // onSaveInstanceState.
    manager.beginTransaction().add(this, tag).commitNowAllowingStateLoss()
    return this
}

fun <T : View> T.setVisible(visible: Boolean) = this.apply {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun formatCount(count: Int, unit: String = "万") = count.run {
    if (count > 9999) {
        // For example, 12345 becomes "1.2万", while 9999 stays "9999". The decimal separator
        // follows the default locale.
        val value = String.format("%.1f", count / 10000f)
        value + unit
    } else {
        count.toString()
    }
}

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

fun <T : DialogFragment> T.withShowIfNotShowing(
    manager: FragmentManager,
    tag: String? = null
): T = this.apply {
    if (!isDialogShowing()) {
        showDialog(manager, tag)
    }
}

/**
 * Returns the text before the first comma, or the whole string if there is none. Null or empty
 * gives "".
 */
fun String?.firstSegment(): String {
    if (this.isNullOrEmpty()) return ""
    val split = split(",")
    return split[0]
}




/**
 * The comparison is order-sensitive, and null equals only null.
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
