/*
 * Non-cancelable dialog that shows an image URI from "bundleData", an HTML description, and two
 * buttons that report to callbacks given through setCallbacks. The callbacks live in fields rather
 * than arguments, so they are null in an instance the system recreates unless setCallbacks is
 * called again. A non-empty "bundleDataExt" string replaces the description with extra text.
 */
package com.zenvetia.bf.trial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.zenvetia.bf.databinding.BfTrialFinishDialogBinding
import app.resources2.StringIds
import app.course.res.StyleIds

class TrialFinishDialog : DialogFragment() {
    private lateinit var binding: BfTrialFinishDialogBinding
    private val data by lazy { arguments?.getString("bundleData") }
    private val dataExt by lazy { arguments?.getString("bundleDataExt") }

    private var onConfirm: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null


    /**
     * Either callback may be null; a null one makes its button do nothing beyond what the click
     * handler itself does.
     */
    fun setCallbacks(
        onConfirm: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ) {
        this.onConfirm = onConfirm
        this.onCancel = onCancel
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE, StyleIds.DialogActivity
        )
        // Back presses and outside touches cannot close it, so closing rests on the buttons.
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BfTrialFinishDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Does not dismiss the dialog; closing after confirm is left to onConfirm.
     */
    private fun onConfirmClick(view: View) {
        this.onConfirm?.invoke()
    }

    /**
     * Dismisses before invoking onCancel, allowing state loss so it also works after the host has
     * saved its state.
     */
    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
        this.onCancel?.invoke()
    }

    private fun initView() {

        binding.ivImage.setImageURI(data)

        binding.btnConfirm.setOnClickListener(::onConfirmClick)
        binding.btnCancel.setOnClickListener(::onCancelClick)
        // FROM_HTML_MODE_LEGACY turns the markup in the string resource into styled text.
        binding.tvDesc.text = HtmlCompat.fromHtml(
            getString(StringIds.bf_trial_finish_desc),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // 设置文案
        if (dataExt.isNullOrEmpty().not()) {
            // With extra text present it fills tvExtra and hides the HTML description; otherwise
            // tvExtra keeps its layout text.
            binding.tvExtra.text = dataExt
            binding.tvDesc.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }
}
