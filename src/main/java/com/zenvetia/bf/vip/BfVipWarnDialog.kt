/*
 * Dialog shown when a VIP video passes its limit. Cancel dismisses it. Submit only runs the
 * callback passed to setSubmitCallback, so a press does nothing if no callback was set before the
 * click.
 */
package com.zenvetia.bf.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.resources3.StyleRes2
import com.zenvetia.bf.databinding.BfVipWarnDialogBinding

/**
 * vip 视频警告弹窗
 */
class BfVipWarnDialog : DialogFragment() {
    private var submitCallback: (() -> Unit)? = null
    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    lateinit var mViewBinding : BfVipWarnDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleRes2.advisorDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = BfVipWarnDialogBinding.inflate(inflater)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mViewBinding) {
            cancelButton.setOnClickListener(::onCancelClicked)
            submitButton.setOnClickListener(::onSubmitClicked)
        }
    }

    private fun onSubmitClicked(view: View) {
        // Does not dismiss the dialog; the callback decides what happens next.
        submitCallback?.invoke()
    }

    fun setSubmitCallback(submitCallback: () -> Unit) {
        this.submitCallback = submitCallback
    }

    private fun onCancelClicked(view: View) {
        // Allows state loss, so dismissing after the state has been saved does not throw.
        dismissAllowingStateLoss()
    }
}
