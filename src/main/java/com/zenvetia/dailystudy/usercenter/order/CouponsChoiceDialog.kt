/*
 * Shows a bottom-sheet dialog that lists coupons for an order and reports the user's choice
 * through block. create builds it with the coupon layout. The ViewModel comes from the hosting
 * context, so the coupon list is shared with the host screen. Assigning json asks the ViewModel to
 * reload, and the observer set up in onCreate switches between an empty state and the list,
 * pre-checking the coupon whose id matches json's couponId. Both buttons pass an id, or an empty
 * string for no coupon, to block and then dismiss. The context must be both a ViewModelStoreOwner
 * and a LifecycleOwner, or the casts throw.
 */
package com.zenvetia.dailystudy.usercenter.order

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.ui.BottomDialog
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.dpToPx
import com.zenvetia.calligraphy.utils.setSize
import com.zenvetia.dailystudy.usercenter.order.adapter.CouponsAdapter
import com.zenvetia.module.dailylogic.databinding.DialogOrderCouponsBinding
import com.zenvetia.dailystudy.usercenter.ui.order.OrderDetailViewModel
import viewbinding.DialogBindingDelegate as ViewBindingDelegate
import app.res2.LayoutRes
import app.res2.StringIds

class CouponsChoiceDialog(
  private var mContext: Context,
  json: JsonObject,
  private var builder: BottomDialog.Builder,
  private var block: (String) -> Unit
) : BottomDialog(mContext, builder) {

    /**
     * Builds the dialog with the coupon layout already set on the builder.
     */
    companion object Factory {
        fun create(context: Context, json: JsonObject, block: (String) -> Unit): CouponsChoiceDialog {
            val builder = BottomDialog.Builder().apply {
                setLayoutId(LayoutRes.dialog_order_coupons)
            }
            return CouponsChoiceDialog(context, json, builder, block)
        }
    }

    /**
     * The constructor's initial value is stored directly without running this setter, so only
     * later assignments trigger loadCoupons.
     */
    var json = json
        set(value) {
            field = value
            viewModel.loadCoupons(value)
        }

    val binding: DialogOrderCouponsBinding by ViewBindingDelegate(DialogOrderCouponsBinding::class.java)
    /**
     * The ViewModel is scoped to the host context, so the dialog gets the same instance as
     * anything else in that host.
     */
    private val viewModel = (mContext as ViewModelStoreOwner).run {
        ViewModelProvider(this).get(OrderDetailViewModel::class.java)
    }
    private var behavior: BottomSheetBehavior<View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.ivClose.run {
            setSize(20)
            setOnClickListener { dismiss() }
        }

        val adapter = CouponsAdapter(mContext)
        binding.rvCoupons.adapter = adapter

        // onCreate runs once the dialog has a window, and the code relies on that here.
        val window = window!!
        binding.apply {
            // The dialog starts in the empty state until the observer delivers a list.
            emptyView.visibility = View.VISIBLE
            rvCoupons.visibility = View.GONE
            btnNotUsed.visibility = View.GONE
        }
        // The sheet is fixed at 500dp tall and anchored to the bottom of the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, 500.dpToPx().toInt())
        window.setGravity(Gravity.BOTTOM)
        // The material library's sheet container is looked up so onStart can expand it.
        behavior = BottomSheetBehavior.from(window.findViewById(R.id.design_bottom_sheet))

        // The observer follows the host's lifecycle rather than the dialog's, so it keeps running
        // after dismiss until the host is destroyed.
        viewModel.coupons.observe(mContext as LifecycleOwner) {
            if (it.isEmpty()) {
                binding.apply {
                    emptyView.visibility = View.VISIBLE
                    rvCoupons.visibility = View.GONE
                    btnNotUsed.visibility = View.GONE
                    btnConfirm.text = context.getString(StringIds.confirm)
                }
            } else {
                // Check the coupon whose id matches the "couponId" of the current json
                val checkId = json["couponId"].asString
                // Only the first match is checked, and the flag is set directly on the item held
                // in the emitted list.
                it.find { item -> item.id == checkId }?.isCheck = true
                adapter.setData(it)
                binding.apply {
                    emptyView.visibility = View.GONE
                    rvCoupons.visibility = View.VISIBLE
                    btnNotUsed.visibility = View.VISIBLE
                    btnConfirm.text = context.getString(StringIds.daily_confirm_used)
                }
            }
        }

        binding.btnNotUsed.setOnClickListener {
            StatisticsHelper.recordAction("notused_btn_click", "ordersettlepage_popup")
            // An empty string tells the caller that no coupon is used.
            block("")
            dismiss()

        }
        binding.btnConfirm.setOnClickListener {
            StatisticsHelper.recordAction("confirm_btn_click", "ordersettlepage_popup")
            // If no item is checked, the result is the same empty string that "not used" sends.
            val selectedCoupon = adapter.all.find { item -> item.isCheck }
            block(selectedCoupon?.id ?: "")
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        StatisticsHelper.recordAction("show", "ordersettlepage_popup")
        // The sheet is expanded on every start, so it opens at full height.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
