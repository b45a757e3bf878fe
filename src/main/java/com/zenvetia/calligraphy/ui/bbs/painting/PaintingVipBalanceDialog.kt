/*
 * Shows a dialog built on a view model's VIP and balance data, letting the user confirm spending
 * balance, close it, or open the VIP purchase screen. The factory methods set the view model, the
 * positive callback and the credit flag on a new instance before it is shown. onCreateView passes
 * the flag into the binding, and onViewCreated binds a data snapshot, observes the close event and
 * wires five click targets. A true close event dismisses the dialog and then runs the positive
 * callback.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.DialogPaintingVipBalanceBinding
import app.resources.StyleRes2
import router.RouteNavigator

class PaintingVipBalanceDialog : DialogFragment() {

    private lateinit var binding: DialogPaintingVipBalanceBinding
    /**
     * Set only by the factory methods, not through fragment arguments; when it is null,
     * onViewCreated binds no data and registers no close observer, and confirm never reaches
     * onConfirm.
     */
    var viewModel: PaintingVipBalanceViewModelInterface? = null
    var onPositiveClick: (() -> Unit)? = null

    /**
     * True only through newCreditInstance; read once in onCreateView as the binding's vip
     * variable.
     */
    private var creditMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleRes2.commonDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DialogPaintingVipBalanceBinding.inflate(inflater, container, false)
        binding.vip = creditMode
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel?.let {
            // Takes the LiveData's current value once, so later changes to the VIP data are not
            // rebound here.
            binding.vipData = it.getVipData()?.value
            it.getCloseEvent()?.observe(this, Observer { close ->
                if (close == true) {
                    dismiss()
                    onPositiveClick?.invoke()
                }
            })
        }

        // Two targets only dismiss, balanceText confirms, and titleText and ivMask both open the
        // purchase screen and record the same statistics event.
        binding.countText.setOnClickListener(this::onCloseClicked)
        binding.btnClose.setOnClickListener(this::onCancelClicked)
        binding.balanceText.setOnClickListener(this::onConfirmClicked)
        binding.titleText.setOnClickListener(this::onBuyVipClicked)
        binding.ivMask.setOnClickListener(this::onBuyVipSecondaryClicked)
    }


    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // The dialog closes first whatever the balance; a null view model or balance falls back to
        // 0, so a balance of 0 closes the dialog without calling onConfirm.
        dismissAllowingStateLoss()
        (viewModel?.getVipData()?.value?.balance ?: 0).let {
            if (it > 0) {
                viewModel?.onConfirm()
            }
        }
    }

    private fun onBuyVipClicked(view: View) {
        dismissAllowingStateLoss()
        RouteNavigator.getInstance().build(
            "/dailylogic/BuyVipActivity"
        )
            .withInt("bundleData", 15)
            .navigation(requireContext())
        // Records the view model's credit as a string, or "0" when the view model or credit is
        // null.
        StatisticsHelper.recordAction("click_credit_memeber", "pic_detail_page", (viewModel?.getCredit()?:0).toString())
    }

    private fun onBuyVipSecondaryClicked(view: View) {
        dismissAllowingStateLoss()
        RouteNavigator.getInstance().build(
            "/dailylogic/BuyVipActivity"
        )
            .withInt("bundleData", 15)
            .navigation(requireContext())
        StatisticsHelper.recordAction("click_credit_memeber", "pic_detail_page", (viewModel?.getCredit()?:0).toString())
    }

    companion object {
        fun newInstance(viewModel: PaintingVipBalanceViewModelInterface, onPositiveClick: () -> Unit): PaintingVipBalanceDialog {
            val dialog = PaintingVipBalanceDialog()
            dialog.viewModel = viewModel
            dialog.onPositiveClick = onPositiveClick
            return dialog
        }

        fun newCreditInstance(viewModel: PaintingVipBalanceViewModelInterface, onPositiveClick: () -> Unit): PaintingVipBalanceDialog {
            val dialog = PaintingVipBalanceDialog()
            dialog.viewModel = viewModel
            dialog.onPositiveClick = onPositiveClick
            dialog.creditMode = true
            return dialog
        }
    }
}
