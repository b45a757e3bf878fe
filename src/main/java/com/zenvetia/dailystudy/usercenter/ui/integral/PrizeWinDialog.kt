/*
 * Shows a won prize from the PrizeResultEntity passed to newInstance: its name, a validity range
 * and a formatted amount. The close icon only dismisses. Confirming dismisses and then asks the
 * host, cast to SlotMachineCallback, to start a spin. The binding is attached to the view the
 * constructor's layout id inflated and is cleared in onDestroyView.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.res.LayoutIds
import app.res.StyleIds
import com.zenvetia.appblogic.databinding.PrizeWinDialogBinding
import com.zenvetia.dailystudy.usercenter.entity.PrizeResultEntity
import pricing.PriceFormatter

class PrizeWinDialog : DialogFragment(LayoutIds.prize_win_dialog) {

    private var binding: PrizeWinDialogBinding? = null
    private val requireBinding: PrizeWinDialogBinding
        get() = checkNotNull(binding)

    /**
     * Read once on first access; it is null when there are no arguments or no entity under the
     * key.
     */
    private val prizeResult: PrizeResultEntity? by lazy {
        arguments?.getParcelable(KEY_BUNDLE)
    }

    companion object {

        const val KEY_BUNDLE = "bundleData"

        fun newInstance(
            countEntity: PrizeResultEntity?
        ): PrizeWinDialog {
            val dialog = PrizeWinDialog()
            val bundle = Bundle()
            bundle.putParcelable(KEY_BUNDLE, countEntity)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.commonDialogTheme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PrizeWinDialogBinding.bind(view)

        requireBinding.tvPrizeName.text = prizeResult?.name
        // Missing start or end times become empty strings, so with no entity the text is just "-".
        requireBinding.tvValidTime.text =
            "${prizeResult?.validStartTime ?: ""}-${prizeResult?.validEndTime ?: ""}"
        requireBinding.tvAmount.text =
            PriceFormatter.formatAmount(prizeResult?.amount)

        requireBinding.ivClose.setOnClickListener {
            onCloseClick(it)
        }

        requireBinding.btnConfirm.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }


    private fun onConfirmClick(view: View) {
        // 关闭dialog
        dismiss()
        // If the host is not a SlotMachineCallback, confirming only closes the dialog.
        val callback = (context as? SlotMachineCallback)
        callback?.onSpinStart()
    }


}
