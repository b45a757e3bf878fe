/*
 * Shows a tips dialog whose title is filled from an integer passed in the arguments under
 * "bundleData"; both the OK button and the close icon just dismiss it. The view binding is created
 * in onCreateView, read through requireBinding while the view exists, and set back to null in
 * onDestroyView, so it may only be used between those two calls.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.res.StringResources
import app.res.StyleIds
import com.zenvetia.appblogic.databinding.IntegralTipsDialogBinding

class IntegralTipsDialog: DialogFragment() {

    private var binding: IntegralTipsDialogBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, because
     * binding is null then.
     */
    private val requireBinding: IntegralTipsDialogBinding
        get() = checkNotNull(binding)

    private fun onOkClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for the theme to apply.
        setStyle(STYLE_NORMAL, StyleIds.commonDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = IntegralTipsDialogBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments and a missing key both give 0, so the title then shows 0.
        val data = arguments?.getInt("bundleData")?:0
        requireBinding.tvTitle.text = getString(StringResources.integral_receive_dialog_title,data)
        requireBinding.btnOk.setOnClickListener {
            onOkClick(it)
        }
        requireBinding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
    }
}
