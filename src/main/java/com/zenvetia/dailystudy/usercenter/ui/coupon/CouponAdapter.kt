/*
 * Turns coupon entries into list rows. Each row inflates the item layout without attaching it to
 * the parent, and binding passes the entry at that position, taken from the list given to setList,
 * to CouponHolder.bind.
 */
package com.zenvetia.dailystudy.usercenter.ui.coupon

import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.mall.entity.UsableCoupons
import com.zenvetia.module.dailylogic.databinding.ItemCouponBinding

class CouponAdapter: BaseNoHeadRecyclerAdapter<UsableCoupons, CouponHolder>() {
    override fun onBindViewHolder(holder: CouponHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponHolder {
        return CouponHolder(
            ItemCouponBinding.inflate(parent.getLayoutInflate(), parent, false)
        )
    }

}
