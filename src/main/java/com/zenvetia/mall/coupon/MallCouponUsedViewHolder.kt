/*
 * Renders a used coupon on the shared coupon layout. After the base bind, the submit button is
 * disabled and relabelled with the used string. The amount and name turn black while the time,
 * description and tag are muted greys.
 */
package com.zenvetia.mall.coupon

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import com.zenvetia.mall.coupon.bean.MallCouponBean
import app.res2.StringIds

class MallCouponUsedViewHolder(parent: ViewGroup) :
    MallCouponViewHolder(
        inflateBinding(parent)
    ) {

    override fun bind(item: MallCouponBean) {
        super.bind(item)
        binding.userSubmit.isEnabled = false
        binding.userSubmit.text = itemView.context.getString(StringIds.daily_have_used)
        val grey = Color.parseColor("#999999")
        val black = Color.parseColor("#282828")
        val darkGrey = Color.parseColor("#666666")
        binding.userSubmit.setTextColor(grey)
        binding.amountUnit.setTextColor(black)
        binding.couponAmount.setTextColor(black)
        binding.couponName.setTextColor(black)
        binding.couponTime.setTextColor(darkGrey)
        binding.couponDesc.setTextColor(grey)
        binding.couponTag.setTextColor(grey)
        binding.couponTag.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#f0f0f0"))
    }
}
