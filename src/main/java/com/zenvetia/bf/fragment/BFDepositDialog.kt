/*
 * A deposit dialog that reports when it is shown and when its pay area is clicked, and passes buy
 * and dismiss clicks to callbacks set by the caller. It reads deposit and quota data from the
 * hosting activity's view model and updates its tip text from the product-remain data it observes.
 * It switches its close button and scale between portrait and landscape using the orientation
 * tracked by its base class. The host context must be BFFreeCourseVideoActivity, because the view
 * model lookup and the statistics calls cast it to that type.
 */
package com.zenvetia.bf.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.common.StatisticsHelper
import app.common.ToastUtils
import resources.R
import com.zenvetia.bf.activity.BFFreeCourseVideoActivity
import com.zenvetia.bf.databinding.BfDepositDialogBinding
import com.zenvetia.bf.entity.BFVideoProductRemainBean
import com.zenvetia.bf.vm.BFFreeVideoViewModel

/**
 * 保证金弹窗 横屏 竖屏不一样
 *
 */
class BFDepositDialog : HVBaseDialog() {
    /**
     * This is scoped to the activity, so the dialog shares its state with the activity's other
     * users of this view model.
     */
    private val viewModel: BFFreeVideoViewModel by lazy {
        ViewModelProvider(context as BFFreeCourseVideoActivity).get(BFFreeVideoViewModel::class.java)
    }

    private val bundle by lazy {
        arguments?.getString("bundleData")
    }

    private lateinit var binding: BfDepositDialogBinding

    private var onBuyAction: (() -> Unit)? = null
    private var onDismissAction: (() -> Unit)? = null

    /**
     * Call this before the user can click; until then, clicks invoke nothing but still report or
     * dismiss.
     */
    fun setCallbacks(
        onBuy: (() -> Unit)?,
        onDismiss: (() -> Unit)?
    ) {
        onBuyAction = onBuy
        onDismissAction = onDismiss
    }

    /**
     * Landscape shows ivClose at normal size, and portrait shows ivXClose with the layout scaled
     * up by a quarter. The guard lets configuration changes that arrive before onCreateView pass
     * without effect.
     */
    fun updateLayoutScale() {
        if (::binding.isInitialized) {
            if (!isPortrait) {
                binding.ivXClose.visibility = View.GONE
                binding.ivClose.visibility = View.VISIBLE
                binding.root.scaleX = 1f
                binding.root.scaleY = 1f

            }  else {
                binding.ivClose.visibility = View.GONE
                binding.ivXClose.visibility = View.VISIBLE

                binding.root.scaleX = 1.25f
                binding.root.scaleY = 1.25f

            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BfDepositDialogBinding.inflate(inflater, container, false)
        // Applies the orientation layout as soon as the binding exists, so the first frame already
        // matches.
        updateLayoutScale()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Super runs first so the base class updates isPortrait before the layout reads it.
        super.onConfigurationChanged(newConfig)
        updateLayoutScale()

    }

    private fun initView() {
        StatisticsHelper.reportMulti("deposit_auto_popup_show", "deposit_auto_popup_page",
            arrayOf("${(context as BFFreeCourseVideoActivity).getCourseInfo().classId},${(context as BFFreeCourseVideoActivity).getCourseInfo().videoId}"))

        // Observes with the dialog's view lifecycle, so updates stop once its view is destroyed.
        viewModel.productRemain().observe(viewLifecycleOwner) {
            // This listener is set before the observer fires, but updateQuotaView later replaces
            // it depending on the quota.
            updateQuotaView(this, it)
        }

        binding.ivClose.setOnClickListener { onCloseClick(this, it) }
        binding.ivXClose.setOnClickListener { onDismissClick(this, it) }

        binding.llDeposit.setOnClickListener { onAutoPayClick(this, it) }
        binding.sdvTip.setImageURI(viewModel.liveConfig().value?.depositPopupImgUrl)
        // The price is the raw "bundleData" argument string, shown without any formatting.
        binding.tvPrice.text = "¥ $bundle"
        // For example, a deposit count of 3 fills the string resource with 3, while 0 or a missing
        // value hides the tip. A later quota update makes the tip visible again and replaces its
        // text.
        if ((viewModel.depositCount().value ?: 0 )> 0){
            binding.tvTip.text = getString(R.string.bf_deposit_content, viewModel.depositCount().value ?: 0 )
        }else{
            binding.tvTip.visibility = View.GONE
        }

    }

    /**
     * Both close buttons act the same way. Only one is visible at a time, depending on
     * orientation.
     */
    private fun onDismissClick(dialog: BFDepositDialog, view: View) {
        dialog.onDismissAction?.invoke()
        dialog.dismissAllowingStateLoss()
    }
    private fun onCloseClick(dialog: BFDepositDialog, view: View) {
        dialog.onDismissAction?.invoke()
        dialog.dismissAllowingStateLoss()
    }


    private fun onAutoPayClick(dialog: BFDepositDialog, view: View){
        dialog.onBuyAction?.invoke()

        StatisticsHelper.reportMulti("click_deposit_auto_popup_pay", "deposit_auto_popup_page",
            arrayOf("${(dialog.context as BFFreeCourseVideoActivity).getCourseInfo().classId},${(dialog.context as BFFreeCourseVideoActivity).getCourseInfo().videoId}"))

    }

    private fun onBuyClick(dialog: BFDepositDialog, view: View){
        dialog.onBuyAction?.invoke()
    }

    private fun updateQuotaView(
        dialog: BFDepositDialog,
        quotaData: List<BFVideoProductRemainBean>?
    ) {
        // Updates after the dialog is detached are ignored.
        if (dialog.isAdded) {
            // Only the first item's quota counts, and a null or empty list counts as 0. For
            // example, quota 0 shows the sold-out text and a click only shows a toast, while quota
            // 5 shows the count and a click calls the buy callback without reporting statistics.
            val quota = quotaData?.firstOrNull()?.quota ?: 0
            dialog.binding.tvTip.visibility = View.VISIBLE
            if (quota <= 0) {
                dialog.binding.tvTip.text = dialog.resources.getString(R.string.live_quota_0)
                dialog.binding.llDeposit.setOnClickListener { onQuotaTipClick(dialog, it) }
            } else {
                dialog.binding.tvTip.text = dialog.resources.getString(R.string.buy_deposit_number, quota)
                dialog.binding.llDeposit.setOnClickListener { onBuyClick(dialog, it) }
            }
        }
    }

    private fun onQuotaTipClick(
        dialog: BFDepositDialog,
        view: View?
    ){
        ToastUtils.show(dialog.context, dialog.resources.getString(R.string.live_quota_0))
    }
}
