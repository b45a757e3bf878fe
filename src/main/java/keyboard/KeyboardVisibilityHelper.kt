package keyboard

import android.app.Activity

/** The soft keyboard's opening and closing, as the pro live page listens to it: AppChannelUtils' watch. */
object KeyboardVisibilityHelper {
    interface KeyboardVisibilityListener {
        fun onKeyboardShown(keyboardHeight: Int)
        fun onKeyboardHidden(keyboardHeight: Int)
    }

    fun observe(activity: Activity, listener: KeyboardVisibilityListener, landscape: Boolean) =
        AppChannelUtils.registerKeyboardListener(activity, object : AppChannelUtils.Callback {
            override fun onKeyboardShow(keyboardHeight: Int) = listener.onKeyboardShown(keyboardHeight)
            override fun onKeyboardHide(keyboardHeight: Int) = listener.onKeyboardHidden(keyboardHeight)
        }, landscape)
}
