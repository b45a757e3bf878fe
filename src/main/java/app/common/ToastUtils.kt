/*
 * Every public method ends in the private show, which takes text and a duration. Resource ids are
 * first turned into text through the context. Most entries are other names for showToast and use
 * the short duration; only showLong uses the long one.
 */
package app.common

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Short messages to the user; a null context or an empty text shows nothing. */
object ToastUtils {
    @JvmStatic
    fun showToast(context: Context?, text: CharSequence?) = show(context, text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(context: Context?, @StringRes resId: Int) = showToastRes(context, resId)

    @JvmStatic fun show(context: Context?, text: CharSequence?) = showToast(context, text)
    @JvmStatic fun showShort(context: Context?, text: CharSequence?) = showToast(context, text)
    @JvmStatic fun showShortToast(context: Context?, text: CharSequence?) = showToast(context, text)
    @JvmStatic fun showError(context: Context?, text: CharSequence?) = showToast(context, text)
    @JvmStatic fun showToastMessage(context: Context?, text: CharSequence?) = showToast(context, text)
    @JvmStatic fun showToastText(context: Context?, text: CharSequence?) = showToast(context, text)
    @JvmStatic fun showLong(context: Context?, text: CharSequence?) = show(context, text, Toast.LENGTH_LONG)

    /**
     * With a null context the text is null too, and show then returns before anything is shown.
     */
    @JvmStatic
    fun showToastRes(context: Context?, @StringRes resId: Int) = showToast(context, context?.getString(resId))

    @JvmStatic fun showResToast(context: Context?, @StringRes resId: Int) = showToastRes(context, resId)

    private fun show(context: Context?, text: CharSequence?, duration: Int) {
        if (context == null || text.isNullOrEmpty()) return
        // The application context is used when the context has one; otherwise the given context is
        // used as it is.
        Toast.makeText(context.applicationContext ?: context, text, duration).show()
    }
}
