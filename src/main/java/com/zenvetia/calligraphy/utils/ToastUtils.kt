/*
 * Shows short messages from any thread through one show overload that drops null or empty text and
 * builds the toast with makeToast, either right away on the main looper or inside a runnable
 * posted to it. makeToast and getHintText build a toast and return it unshown, and they do not
 * apply the empty-text check. The string-resource forms look up their text first, so a resource
 * whose text is empty also shows nothing. The only state shared between calls is the main-thread
 * handler, created on first use.
 */
package com.zenvetia.calligraphy.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.zenvetia.calligraphy.base.AppContextHolder

/**
 * Short messages at the bottom of the screen. Every form ends in show(context, text, duration):
 * empty text shows nothing, a null context falls back to the application, and a call off the main
 * thread is posted to it. The success, warning and error forms differ only in name, and the
 * animated (json) forms show their text alone.
 */
object ToastUtils {

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread, whichever thread
     * posted it; lazy means it is created by the first off-main-thread call and then reused.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Takes the application context of whatever context it gets, so the toast holds no reference
     * to an activity; AppContextHolder.get() is asked only when context is null, and null text
     * becomes an empty string here instead of being refused.
     */
    @JvmStatic
    fun makeToast(context: Context?, text: CharSequence?, duration: Int = Toast.LENGTH_SHORT): Toast =
        Toast.makeText((context ?: AppContextHolder.get()).applicationContext, text ?: "", duration)

    /**
     * Builds a short toast for the caller to show; unlike show it does not skip empty text.
     */
    @JvmStatic
    fun getHintText(context: Context?, text: CharSequence?): Toast = makeToast(context, text)

    @JvmStatic
    fun show(context: Context?, text: CharSequence?, duration: Int) {
        // Returns before any context is looked up, so a null context with no text never reaches
        // AppContextHolder.
        if (text.isNullOrEmpty()) return
        // Compares loopers, not threads: a background thread that has no looper gets null from
        // myLooper and so takes the posting branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeToast(context, text, duration).show()
        } else {
            // The toast is built inside the runnable, so makeToast and its context lookup also run
            // on the main thread; context and text are captured now and used when the main thread
            // reaches the runnable.
            mainHandler.post { makeToast(context, text, duration).show() }
        }
    }

    @JvmStatic
    fun show(context: Context?, text: CharSequence?) = show(context, text, Toast.LENGTH_SHORT)

    /**
     * getString runs before the empty check and on the calling thread, so an id with no string
     * resource throws Resources.NotFoundException here instead of showing nothing.
     */
    @JvmStatic
    fun show(context: Context?, @StringRes id: Int) = show(context, (context ?: AppContextHolder.get()).getString(id))

    @JvmStatic
    fun show(text: CharSequence?) = show(null, text)

    /**
     * Passes null on, so the overload above resolves the id through AppContextHolder.
     */
    @JvmStatic
    fun show(@StringRes id: Int) = show(null, id)

    @JvmStatic fun showToast(context: Context?, text: CharSequence?) = show(context, text)
    @JvmStatic fun showToast(context: Context?, @StringRes id: Int) = show(context, id)
    @JvmStatic fun showToast(text: CharSequence?) = show(null, text)
    @JvmStatic fun showShort(context: Context?, text: CharSequence?) = show(context, text)
    @JvmStatic fun showShort(context: Context?, @StringRes id: Int) = show(context, id)
    @JvmStatic fun showShort(text: CharSequence?) = show(null, text)
    /**
     * The only alias here that asks for LENGTH_LONG; each of the others ends in the two-argument
     * text or id form, which uses LENGTH_SHORT.
     */
    @JvmStatic fun showLongToast(context: Context?, text: CharSequence?) = show(context, text, Toast.LENGTH_LONG)
    @JvmStatic fun showText(context: Context?, text: CharSequence?) = show(context, text)
    @JvmStatic fun showTextToast(context: Context?, text: CharSequence?) = show(context, text)
    @JvmStatic fun showTextToast(text: CharSequence?) = show(null, text)
    @JvmStatic fun showToastWithContext(context: Context?, text: CharSequence?) = show(context, text)
    @JvmStatic fun showMessage(text: CharSequence?) = show(null, text)
    @JvmStatic fun toast(text: CharSequence?) = show(null, text)
    @JvmStatic fun toastRes(context: Context?, @StringRes id: Int) = show(context, id)
    @JvmStatic fun showResToast(context: Context?, @StringRes id: Int) = show(context, id)
    @JvmStatic fun showToastRes(context: Context?, @StringRes id: Int) = show(context, id)
    @JvmStatic fun showToastById(context: Context?, @StringRes id: Int) = show(context, id)
    @JvmStatic fun showInfo(context: Context?, @StringRes id: Int) = show(context, id)
    @JvmStatic fun showSuccess(context: Context?, text: CharSequence?) = show(context, text)
    @JvmStatic fun showError(context: Context?, text: CharSequence?) = show(context, text)
    @JvmStatic fun showError(text: CharSequence?) = show(null, text)
    @JvmStatic fun showErrorToast(context: Context?, text: CharSequence?) = show(context, text)
    @JvmStatic fun showFail(context: Context?, text: CharSequence?) = show(context, text)
    @JvmStatic fun showFailure(context: Context?, text: CharSequence?) = show(context, text)
    @JvmStatic fun showServerError(context: Context?, text: CharSequence?) = show(context, text)
    @JvmStatic fun showWarnToast(text: CharSequence?) = show(null, text)
    @JvmStatic fun showRes(context: Context?, @StringRes id: Int) = show(context, id)
    @JvmStatic fun showCompleteToast(context: Context?, text: CharSequence?) = show(context, text)
    @JvmStatic fun showFailToast(context: Context?, text: CharSequence?) = show(context, text)
    @JvmStatic fun showWarnText(context: Context?, text: CharSequence?) = show(context, text)
    @JvmStatic fun showWarning(context: Context?, jsonRes: Int, text: CharSequence?) = show(context, text)
    @JvmStatic fun showToast(context: Context?, jsonRes: Int, text: CharSequence?) = show(context, text)
    @JvmStatic fun showJsonToast(context: Context?, jsonRes: Int, text: CharSequence?) = show(context, text)
}
