/*
 * Shows a centered, wrap-content dialog with a message and one action button whose label and
 * callback depend on the type passed in, plus a close icon that only dismisses it. The owner
 * supplies the theme, type, message and an optional FindAccountDialogCallback through the
 * constructor, and onCreate binds everything in one pass.
 */
package com.zenvetia.dailystudy.usercenter.launching.account

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.StyleRes
import com.zenvetia.module.dailylogic.databinding.DialogFindAccountBinding
import app.res2.StringIds
import viewbinding.DialogBindingDelegate

class FindAccountDialog : Dialog {
    private val message: String?
    private val dealResult: Int
    private val callback: FindAccountDialogCallback?

    val binding: DialogFindAccountBinding by DialogBindingDelegate(DialogFindAccountBinding::class.java)

    constructor(context: Context, @StyleRes themeResId: Int, type: Int, str: String?, callback: FindAccountDialogCallback?) : super(context, themeResId) {
        message = str
        // Type 1 selects the first label and onConfirm, and 2 selects the second label and
        // onAlternate. Any other value shows the second label and fires no callback.
        dealResult = type
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding
        applyWindowLayout()
        bindTexts()
        bindClicks()
    }

    private fun applyWindowLayout() {
        val window = window ?: return
        window.setGravity(Gravity.CENTER)
        val attrs = window.getAttributes()
        attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attrs.width = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setAttributes(attrs)
        // Touches outside the dialog do not close it. Only the close icon, the action button or
        // the back key can.
        setCanceledOnTouchOutside(false)
    }

    private fun bindTexts() {
        binding.tvContent?.text = message
        val confirmText: CharSequence = if (dealResult == 1) {
            context.getText(StringIds.find_account_dialog_btn_top)
        } else {
            context.getString(StringIds.find_account_dialog_btn_top2)
        }
        binding.btnTop?.text = confirmText
    }

    private fun bindClicks() {
        binding.btnTop.setOnClickListener {
            // The dialog is cancelled before the callback runs, so the callback always runs with
            // this dialog already dismissed.
            cancel()
            if (dealResult == 1) {
                callback?.onConfirm()
            } else if (dealResult == 2) {
                callback?.onAlternate()
            }
        }
        binding.ivClose.setOnClickListener { cancel() }
    }

    interface FindAccountDialogCallback {
        fun onConfirm()
        fun onAlternate()
    }
}
