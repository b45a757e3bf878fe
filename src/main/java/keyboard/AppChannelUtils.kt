package keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Tells a page when the soft keyboard opens or closes, with its height (px): the part of the window
 * that the visible frame leaves uncovered, counted as the keyboard when it is over a sixth of it.
 */
object AppChannelUtils {
    interface Callback {
        fun onKeyboardShow(keyboardHeight: Int)
        fun onKeyboardHide(keyboardHeight: Int)
    }

    /** [landscape]: the page's orientation at registration; a landscape window is low, so there the
     *  keyboard counts when it covers over a quarter of it. */
    @JvmStatic
    @JvmOverloads
    fun registerKeyboardListener(activity: Activity, callback: Callback, landscape: Boolean = false) {
        val root = activity.window.decorView
        var shown = false
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            root.getWindowVisibleDisplayFrame(frame)
            val height = root.height - frame.bottom
            val nowShown = height > root.height / (if (landscape) 4 else 6)
            if (nowShown != shown) {
                shown = nowShown
                if (nowShown) callback.onKeyboardShow(height) else callback.onKeyboardHide(height)
            }
        })
    }
}
