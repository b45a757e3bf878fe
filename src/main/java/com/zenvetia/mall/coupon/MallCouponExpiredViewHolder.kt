/*
 * Renders an expired coupon on the shared coupon layout, then greys it out. The submit button is
 * hidden, the expired marker is shown, and every text and the tag background get fixed grey tones.
 */
package com.zenvetia.mall.coupon

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.zenvetia.mall.coupon.bean.MallCouponBean

class MallCouponExpiredViewHolder(parent: ViewGroup) :
    MallCouponViewHolder(
        inflateBinding(parent)
    ) {

    override fun bind(item: MallCouponBean) {
        // The base bind must run first, because it sets the tag colours that the lines below
        // override.
        super.bind(item)
        binding.userSubmit.visibility = View.GONE
        binding.couponExpried.visibility = View.VISIBLE
        val color = Color.parseColor("#999999")
        binding.amountUnit.setTextColor(color)
        binding.couponAmount.setTextColor(color)
        binding.couponName.setTextColor(color)
        binding.couponTime.setTextColor(color)
        binding.couponDesc.setTextColor(color)
        binding.couponTag.setTextColor(color)
        binding.couponTag.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#f0f0f0"))
    }
}
