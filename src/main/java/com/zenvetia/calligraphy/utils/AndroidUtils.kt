package com.zenvetia.calligraphy.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * App facts, the keyboard, the clipboard and the guard that click handlers call first: a view that
 * was just clicked takes no further click for CLICK_GUARD_MS.
 */
object AndroidUtils {

    private const val CLICK_GUARD_MS = 500L

    @JvmStatic
    fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    @JvmStatic
    fun e(context: Context): String = getAppName(context)

    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName

    @JvmStatic
    fun getAppPackageName(context: Context): String = context.packageName

    @JvmStatic
    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun getChannelName(context: Context): String = DensityUtils.getChannel(context)

    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    /** Keeps letters, digits, '.', '-' and '_' of the name; every other character becomes '_'. */
    @JvmStatic
    fun toSafeName(name: String?): String = DensityUtils.sanitizeFileName(name)

    @JvmStatic
    fun isSdkAtLeast(sdk: Int): Boolean = Build.VERSION.SDK_INT >= sdk

    @JvmStatic
    fun isSdkAtLeast(context: Context?, sdk: Int): Boolean = isSdkAtLeast(sdk)

    /** Whether this Android version may keep the payment app in front when the result comes back. */
    @JvmStatic
    fun isPayAppAvailable(context: Context?, sdk: Int): Boolean = isSdkAtLeast(sdk)

    /**
     * Runs the action once the app's process lifecycle is at least in the state: at once when it
     * already is, else at the first move there.
     */
    @JvmStatic
    fun runWhenState(state: Lifecycle.State, action: Runnable) {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        if (lifecycle.currentState.isAtLeast(state)) {
            action.run()
            return
        }
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                if (source.lifecycle.currentState.isAtLeast(state)) {
                    source.lifecycle.removeObserver(this)
                    action.run()
                }
            }
        })
    }

    @JvmStatic
    fun runOnState(state: Lifecycle.State, action: Runnable) = runWhenState(state, action)

    @JvmStatic
    fun hasOpenedDialogs(activity: FragmentActivity?): Boolean =
        activity?.supportFragmentManager?.fragments?.any { it is DialogFragment && it.dialog?.isShowing == true } == true

    @JvmStatic
    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    /** Scrolls so that the item at position starts offset pixels from the list's start edge. */
    @JvmStatic
    fun scrollToPositionWithOffset(recyclerView: RecyclerView, position: Int, orientation: Int, offset: Int) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
            ?: recyclerView.scrollToPosition(position)
    }

    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic fun hideSoftInput(view: View?) = hideKeyboard(view)

    /** The click guard: the view takes no click until CLICK_GUARD_MS have passed. */
    @JvmStatic
    fun preventDoubleClick(view: View?) {
        view ?: return
        view.isClickable = false
        view.postDelayed({ view.isClickable = true }, CLICK_GUARD_MS)
    }

    @JvmStatic fun preventFastClick(view: View?) = preventDoubleClick(view)
    @JvmStatic fun jugeFastClick(view: View?) = preventDoubleClick(view)
    @JvmStatic fun onViewClick(view: View?) = preventDoubleClick(view)
    @JvmStatic fun handleClick(view: View?) = preventDoubleClick(view)
    @JvmStatic fun handleViewClick(view: View?) = preventDoubleClick(view)
    @JvmStatic fun recordClick(view: View?) = preventDoubleClick(view)
    @JvmStatic fun trackClick(view: View?) = preventDoubleClick(view)
    @JvmStatic fun hide(view: View?) = preventDoubleClick(view)

    /** The same guard and keyboard calls under the names some screens use. */
    object AndroidUtilsHelper {
        @JvmStatic fun hideKeyboard(view: View?) = AndroidUtils.hideKeyboard(view)
        @JvmStatic fun hideSoftInput(view: View?) = AndroidUtils.hideKeyboard(view)
        @JvmStatic fun onViewClick(view: View?) = preventDoubleClick(view)
        @JvmStatic fun onViewClicked(view: View?) = preventDoubleClick(view)
        @JvmStatic fun playClickFeedback(view: View?) = preventDoubleClick(view)
        @JvmStatic fun preventRepeatClick(view: View?) = preventDoubleClick(view)
    }
}
