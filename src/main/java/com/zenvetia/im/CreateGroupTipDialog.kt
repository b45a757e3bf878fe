/*
 * Shows a title-less tip dialog fixed at 264 by 145 dp. The close button, the confirm button or a
 * touch outside closes it. Both buttons only dismiss the dialog and pass nothing back.
 */
package com.zenvetia.im

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenvetia.appblogic.databinding.DialogCreateGroupTipBinding
import app.common.DensityUtils
import app.resources3.StyleRes2

class CreateGroupTipDialog : DialogFragment() {

    private lateinit var binding: DialogCreateGroupTipBinding

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Does the same as close, dismissing even if the state was already saved.
     */
    private fun onConfirmClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, StyleRes2.shareDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogCreateGroupTipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // The size is set in onStart, once the dialog window exists. The dp values are converted
        // to pixels for the current context.
        dialog?.window?.setLayout(DensityUtils.dpToPx(context, 264), DensityUtils.dpToPx(context, 145))
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click listeners are wired here because binding is assigned in onCreateView, which runs
        // first.
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
    }

    companion object {
        fun newInstance(): CreateGroupTipDialog {
            return CreateGroupTipDialog()
        }
    }
}
