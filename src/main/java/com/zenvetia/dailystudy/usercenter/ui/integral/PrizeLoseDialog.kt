/*
 * Shows the outcome of a draw that won nothing and offers one follow-up button. Its label and
 * action depend on the PrizeCountEntity passed through newInstance. onViewCreated binds the layout
 * and picks a branch. showButton then wires the button so a click dismisses the dialog and runs
 * that branch's action on the host, reached by casting context to SlotMachineCallback.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.res.LayoutIds
import app.res.StringResources
import app.res.StyleIds
import com.zenvetia.appblogic.databinding.PrizeLoseDialogBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.usercenter.entity.PrizeCountEntity

class PrizeLoseDialog : DialogFragment(LayoutIds.prize_lose_dialog) {

    private var binding: PrizeLoseDialogBinding? = null
    private val requireBinding: PrizeLoseDialogBinding
        get() = checkNotNull(binding)

    /**
     * Read once on first access; it is null when there are no arguments or no entity under the
     * key.
     */
    private val prizeCount: PrizeCountEntity? by lazy {
        arguments?.getParcelable(KEY_BUNDLE)
    }

    companion object {

        const val KEY_BUNDLE = "bundleData"

        /**
         * A null entity is accepted and stored, and every field then falls back to the defaults
         * used in onViewCreated.
         */
        fun newInstance(
            countEntity: PrizeCountEntity?
        ): PrizeLoseDialog {
            val dialog = PrizeLoseDialog()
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The constructor's layout id already inflated the view, so the binding is attached to
        // that view instead of inflating a new one.
        binding = PrizeLoseDialogBinding.bind(view)

        val totalCount = prizeCount?.totalTimes ?: 0
        // A count of zero, or no entity at all, leads to the points check. Any other count offers
        // a plain redraw.
        if (totalCount == 0) {
            val userIntegral = prizeCount?.userIntegral ?: 0 // 已获得积分
            val integralRule = prizeCount?.integralRule ?: 100 // 门槛积分
            // Example: 120 points against a threshold of 100 offers a redraw paid with points,
            // while 80 points offers the earn-points action instead. With no entity, 0 against 100
            // picks the latter.
            if (userIntegral >= integralRule) {
                val text = getString(StringResources.al_lottery_again_use_integral, integralRule)
                showButton(text) {
                    // If the host is not a SlotMachineCallback, the cast yields null and the click
                    // only closes the dialog.
                    val callback = (context as? SlotMachineCallback)
                    callback?.onResult(entranceType = 1)
                    StatisticsHelper.recordAction("drawPage_drawButton_two_click", "drawpage")
                }
            } else {
                val text = getString(StringResources.al_earn_integral)
                showButton(text) {
                    val callback = (context as? SlotMachineCallback)
                    callback?.onSpinStop()
                }
            }
        } else {
            val text = getString(StringResources.al_lottery_again)
            showButton(text) {
                // 再次抽奖
                val callback = (context as? SlotMachineCallback)
                callback?.onResult(entranceType = 0)
            }
            // This is recorded when the dialog is shown with draws left, not on click, unlike the
            // points branch, which records on click.
            StatisticsHelper.recordAction("drawPage_drawButton_three_click", "drawpage")
        }
        requireBinding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
    }

    // 设置按钮文字和点击事件
    private fun showButton(text: String, action: () -> Unit) {
        with(requireBinding.btnAction) {
            this.text = text
            setOnClickListener {
                onButtonClick(action, it)
            }
        }
    }

    /**
     * The dismissal is requested before the action runs, so the host callback is invoked while the
     * dialog is closing.
     */
    private fun onButtonClick(action: () -> Unit, view: View) {
        dismiss()
        action()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }


}
