/*
 * A bottom-anchored purchase dialog that shows a product's sale price, struck-through market price
 * and floored discount, then starts a purchase through the activity-scoped ZhouYiViewModel. Create
 * packs the id, product info, remark type and callback URL into arguments, which the lazy fields
 * read back. The outcome arrives as an EventBus PayResult on the main thread. A failure shows a
 * toast; any other result confirms payment through HealthEvaluationViewModel, sets paySuccess and
 * dismisses. The dialog registers with EventBus in onCreate and unregisters in onDestroyView.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.common.ToastUtils
import app.res.LayoutIds
import app.res.StringResources
import app.resources2.StringIds
import app.resources3.StyleRes2
import com.zenvetia.appblogic.databinding.DialogZhouyiBuyBinding
import com.zenvetia.calligraphy.user.PayResult
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.dailystudy.usercenter.entity.ZhouYiProductInfoEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation.HealthEvaluationViewModel
import java.math.RoundingMode
import java.text.DecimalFormat
import pricing.PriceFormatter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ZhouYiBuyDialog : DialogFragment(LayoutIds.dialog_zhouyi_buy) {

    private var _binding: DialogZhouyiBuyBinding? = null
    /**
     * Throws if read before onViewCreated binds the view or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so the paySuccess value set here is visible to the host.
     */
    private val viewModel by activityViewModels<ZhouYiViewModel>()
    private val healthViewModel by viewModels<HealthEvaluationViewModel>()
    /**
     * Each argument falls back when absent: id to 0, the strings to "", info to null.
     */
    private val zhouYiId by lazy { arguments?.getInt("id") ?: 0 }
    private val bizRemarkType by lazy { arguments?.getString("bizRemarkType") ?: "" }
    private val callBackUrl by lazy { arguments?.getString("callBackUrl") ?: "" }
    private val info by lazy { arguments?.getParcelable<ZhouYiProductInfoEntity>("info") }

    companion object Factory {
        fun create(id: Int, bizRemarkType: String, callBackUrl: String, info: ZhouYiProductInfoEntity): ZhouYiBuyDialog {
            val dialog = ZhouYiBuyDialog()
            val bundle = Bundle()
            bundle.putInt("id", id)
            bundle.putParcelable("info", info)
            bundle.putString("bizRemarkType", bizRemarkType)
            bundle.putString("callBackUrl", callBackUrl)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because the style must be set before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes2.videoDialogPortraitTheme)
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early without changes when the dialog has no window.
        configureWindow()
        _binding = DialogZhouyiBuyBinding.bind(view)
        initView()
        bindClickListeners()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Missing prices count as zero and leave the discount at zero
        val discount = if ((info?.salePrice ?: .0) != .0 && (info?.marketPrice ?: .0) != .0) info!!.salePrice!! / info!!.marketPrice!! else .0
        // The ratio is scaled to a tenths-style figure, e.g. sale 68 over market 100 gives 0.68,
        // then 6.8, shown as "6.8".
        binding.tvDiscount.text = getString(StringResources.al_limit_discount, formatDiscount(discount * 10))

        binding.tvSalePrice.text = PriceFormatter.formatSalePrice(info?.salePrice)
        binding.tvMarketPrice.text = "¥" + PriceFormatter.formatMarketPrice(info?.marketPrice)
        //设置删除线
        binding.tvMarketPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener(::dismissOnClick)
        binding.btnBuy.setOnClickListener(::purchaseOnClick)
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun purchaseOnClick(view: View) {
        AndroidUtils.hideKeyboard(view)
        // A missing info sends SKU id 0.
        viewModel.purchase(zhouYiId, info?.productSkuId ?: 0, bizRemarkType, callBackUrl)
    }

    private fun configureWindow() {
        val window = dialog?.window ?: return
        val layoutParams: WindowManager.LayoutParams = window.attributes
        window.setGravity(Gravity.BOTTOM)
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResult(result: PayResult?) {
        // A null result skips this branch and takes the confirmation path, the same as a
        // successful one.
        if (result != null && !result.result) {
            // When this check passes, the toast waits until the lifecycle reaches RESUMED;
            // otherwise it is shown at once.
            if (AndroidUtils.isPayAppAvailable(context, 30)) {
                AndroidUtils.runOnState(Lifecycle.State.RESUMED) {
                    showPayFailToast()
                }
            } else {
                ToastUtils.show(requireContext(), getString(StringIds.bf_pay_fail))
            }
        } else {
            // Only after the confirmation callback runs is paySuccess set and the dialog
            // dismissed.
            healthViewModel.confirmPayment(info?.productSkuId ?: 0) {
                viewModel.paySuccess.value = true
                dismiss()
            }
        }
    }
    /**
     * Keeps at most one decimal and always rounds down, e.g. 6.87 becomes "6.8" and 9.0 becomes
     * "9".
     */
    private fun formatDiscount(discount: Double): String {
        val df = DecimalFormat("0.#")
        df.roundingMode = RoundingMode.FLOOR
        return df.format(discount)
    }

    private fun showPayFailToast() {
        ToastUtils.show(requireContext(), getString(StringIds.bf_pay_fail))
    }

    override fun onDestroyView() {
        // The binding is cleared before super, and unregistering here means payResult receives no
        // further events after the view is gone.
        _binding = null
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
