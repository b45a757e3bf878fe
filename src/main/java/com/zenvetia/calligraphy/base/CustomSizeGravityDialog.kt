/*
 * Dialog base whose window size, gravity, style, cancel behavior, outside-touch handling and
 * dimming are fixed by constructor arguments. The style is set in onCreate, window attributes are
 * written in onStart once the window exists, and the cancel flags are set in onViewCreated.
 */
package com.zenvetia.calligraphy.base

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.res.common.StyleRes2

/**
 * about-大小，位置
 *
 * 1.大小：size
 * 2.位置：gravity
 */
abstract class CustomSizeGravityDialog(
    private val dialogWidth: Int
            = WindowManager.LayoutParams.MATCH_PARENT,
    private val dialogHeight: Int
            = WindowManager.LayoutParams.MATCH_PARENT,
    private val dialogGravity: Int = Gravity.CENTER,
    private val outsideCancelable: Boolean = true,
    private val customDialogStyle: Int = StyleRes2.CustomSizeGravityDialogStyle,
    private val interceptOutsideTouch: Boolean = true,
    private val transparentBcg: Boolean = false) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, customDialogStyle)
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so size and gravity are applied again whenever the dialog
        // returns to the foreground.
        dialog?.window?.attributes?.let {
            it.width = dialogWidth
            it.height = dialogHeight
            it.gravity = dialogGravity

            // With interception off, the flags become FLAG_NOT_TOUCH_MODAL, so touches outside the
            // dialog reach the windows behind it.
            if (interceptOutsideTouch)
                it
            else
                it.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL

            // A dimAmount of 0 removes the shade behind the dialog. The attributes are assigned
            // again afterwards so the window picks up the changed value.
            if (transparentBcg) {
                dialog?.window?.attributes = it

                dialog?.window?.attributes?.dimAmount = 0f

                dialog?.window?.attributes = dialog?.window?.attributes
            } else {
                dialog?.window?.attributes = it
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One flag controls both back-key cancel and outside-tap cancel.
        dialog?.setCancelable(outsideCancelable)
        dialog?.setCanceledOnTouchOutside(outsideCancelable)
    }
}
