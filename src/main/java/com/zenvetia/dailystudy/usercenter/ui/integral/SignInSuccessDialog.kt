/*
 * Shows a sign-in confirmation whose score text comes from an integer stored in the arguments
 * under "bundleData", with a single OK button that dismisses it. The binding is inflated in
 * onCreateView, read through requireBinding and cleared in onDestroyView, so it is valid only
 * while the view exists.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.res.StringResources
import app.res.StyleIds
import com.zenvetia.appblogic.databinding.SignInSuccessDialogBinding

class SignInSuccessDialog: DialogFragment() {

    private var binding: SignInSuccessDialogBinding? = null
    /**
     * Throws IllegalStateException when read outside the view's lifetime, because binding is null
     * then.
     */
    private val requireBinding: SignInSuccessDialogBinding
        get() = checkNotNull(binding)

    private fun onOkClick(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.commonDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment machinery adds the returned root view
        // itself.
        binding = SignInSuccessDialogBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key yield 0, which is then shown as the score.
        val data = arguments?.getInt("bundleData")?:0
        requireBinding.tvScore.text = getString(StringResources.integral_sign_in_dialog_score,data)
        requireBinding.btnOk.setOnClickListener {
            onOkClick(it)
        }
    }
}
