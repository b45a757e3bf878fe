/*
 * Shows a centered, full-screen loading dialog with a transparent background and an animation that
 * plays on window focus changes. show and dismiss both return early when the dialog is already in
 * the requested state. show does nothing for a finishing or destroyed Activity, whose window can
 * no longer host a dialog. The binding is inflated in onCreate, so onWindowFocusChanged relies on
 * onCreate having run first.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.zenvetia.module.dailylogic.databinding.LoadingLoginLayoutBinding
import app.res2.ColorResources
import app.res2.StyleRes2

class LoadingDialog(private val mContext: Context) : Dialog(mContext, StyleRes2.loadingLoginTheme) {
    private lateinit var binding: LoadingLoginLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoadingLoginLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initWindow()
    }

    override fun show() {
        if (isShowing) {
            return
        }

        if (mContext is Activity) {
            // Skipping here avoids adding a window to an Activity that is going away.
            if (mContext.isFinishing || mContext.isDestroyed) {
                return
            }
        }

        super.show()
    }

    /**
     * For the same dead-activity states, the window is still removed, and a failure to remove an
     * already-detached window is ignored.
     */
    override fun dismiss() {
        if (!isShowing) {
            return
        }

        if (mContext is Activity) {
            if (mContext.isFinishing || mContext.isDestroyed) {
                try {
                    super.dismiss()
                } catch (e: IllegalArgumentException) {
                }
                return
            }
        }

        super.dismiss()
    }

    private fun initWindow() {
        val window = window ?: return

        window.setGravity(Gravity.CENTER)

        getWindow()?.setBackgroundDrawable(mContext.resources.getDrawable(ColorResources.transparent))

        val lp = window.attributes
        // -1 is MATCH_PARENT, so the window spans the whole screen in both directions.
        lp.height = -1
        lp.width = -1
        window.attributes = lp
        // Touches outside the content do not close it, so only code or the back key can.
        setCanceledOnTouchOutside(false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        binding.loadingAnim.playAnimation()
    }
}
