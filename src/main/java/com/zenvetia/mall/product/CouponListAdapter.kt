/*
 * Shows a list of coupons, each with its amount, name, validity range and a take button. Clicks on
 * that button go to CouponListViewModel, and the row is refreshed once the view model reports
 * success.
 */
package com.zenvetia.mall.product

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res2.StringIds
import com.zenvetia.calligraphy.utils.formatDouble
import com.zenvetia.module.dailylogic.databinding.AdapterCouponListBinding

/**
 * The coupons of a product in CouponListDialog: each with its amount, name and validity, and a
 * button that takes it (once taken, the button says so and stays off).
 */
class CouponListAdapter(
    private val context: Context,
    private val viewModel: CouponListViewModel
) : RecyclerView.Adapter<CouponListAdapter.ViewHolder>() {

    private var coupons: List<CouponDataObject> = emptyList()

    /**
     * The adapter keeps the given list instance itself and does no copying. Replacing it redraws
     * every row.
     */
    fun setCoupons(list: List<CouponDataObject>) {
        coupons = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = coupons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AdapterCouponListBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(coupons[position])
    }

    inner class ViewHolder(val binding: AdapterCouponListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(coupon: CouponDataObject) {
            binding.tvAmount.text = "¥" + coupon.couponAmount.formatDouble()
            binding.tvName.text = coupon.couponName
            // A missing end of the range leaves that side empty, so a coupon with no validEndTime
            // shows its start followed by " - ".
            binding.tvTime.text = "${coupon.validStartTime ?: ""} - ${coupon.validEndTime ?: ""}"
            val taken = coupon.couponStatus == 1
            binding.btnReceive.setText(if (taken) StringIds.daily_have_receive else StringIds.daily_receive)
            binding.btnReceive.isEnabled = !taken
            // Holders are recycled, so each bind replaces the listener with one tied to the coupon
            // just bound.
            val action = CouponClickAction(this, coupon)
            binding.btnReceive.setOnClickListener { action() }
        }

        fun onCouponClick(coupon: CouponDataObject) {
            // The row is looked up by identity when the callback fires, not by the holder's
            // position at click time. If the coupon is no longer in the list, nothing is
            // refreshed.
            viewModel.receiveCoupon(coupon) { coupons.indexOfFirst { it === coupon }.takeIf { it >= 0 }?.let { notifyItemChanged(it) } }
        }
    }
}

/**
 * 交给 ViewHolder 处理优惠券的回调 Action
 */
private class CouponClickAction constructor(
    private val holder: CouponListAdapter.ViewHolder,
    private val coupon: CouponDataObject
) : () -> Unit {

    override fun invoke() {
        holder.onCouponClick(coupon)
    }
}
