/*
 * Shows a lottery prompt built from a PrizeCountEntity passed in the fragment arguments, comparing
 * the user's points with the cost of a draw. newInstance stores the entity under "bundleData", and
 * prizeData reads it back lazily. onViewCreated creates the binding, fills the texts and offers
 * either a draw button or an earn-points button. Either button dismisses the dialog and then
 * notifies the host context if it implements SlotMachineCallback. The binding exists only between
 * onViewCreated and onDestroyView.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.zenvetia.appblogic.databinding.IntegralLotteryDialogBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.usercenter.entity.PrizeCountEntity
import app.res.LayoutIds
import app.res.StringResources
import app.res.StyleIds

class IntegralLotteryDialog : DialogFragment(LayoutIds.integral_lottery_dialog) {


    private var _binding: IntegralLotteryDialogBinding? = null

    /**
     * Read once on first use; a null entity makes the draw cost default to 100 and the points to
     * 0.
     */
    private val prizeData by lazy { arguments?.getParcelable<PrizeCountEntity>("bundleData") }

    /**
     * The dialog is dismissed before the action runs, so the action must not rely on this dialog's
     * views.
     */
    private fun showButton(text: String, block: () -> Unit) {
        binding.lotteryDialogButton.text = text
        binding.lotteryDialogButton.setOnClickListener {
            dismiss()
            block()
        }
    }

    /**
     * Throws if touched before onViewCreated or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog window is built, for the theme to apply.
        setStyle(STYLE_NORMAL, StyleIds.commonDialogTheme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so a destroyed view is not kept alive while the fragment lives
        // on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = IntegralLotteryDialogBinding.bind(view)
        binding.lotteryDialogContent.text = HtmlCompat.fromHtml(
            getString(StringResources.consume_integral,prizeData?.integralRule ?: 100),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.lotteryDialogCredit.text = getString(StringResources.present_integral, prizeData?.userIntegral ?: 0)
        val userIntegral = prizeData?.userIntegral ?: 0
        val integralRule = prizeData?.integralRule ?: 100
        // E.g. 150 points against a cost of 100 offers the draw; 50 points, or a null entity (0
        // against 100), offers earning points instead.
        if (userIntegral >= integralRule) {
            val lotteryText = getString(StringResources.al_lottery)
            // Passes 1 to onResult; a host that does not implement the callback gets nothing
            // beyond the dismissal.
            showButton(lotteryText) {
                (context as? SlotMachineCallback)?.onResult(1)
                StatisticsHelper.recordAction("drawPage_drawButton_one_click", "drawpage")
            }
        } else {
            val earnText = getString(StringResources.al_earn_integral)
            showButton(earnText) {
                (context as? SlotMachineCallback)?.onSpinStop()
            }
        }
        // Closing only dismisses, with no callback.
        binding.lotteryDialogClose.setOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance(data: PrizeCountEntity?): IntegralLotteryDialog {
            return IntegralLotteryDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("bundleData", data)
                }
            }
        }
    }
}
