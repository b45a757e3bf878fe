/*
 * Binds coupon items to VipCouponViewHolder rows. Clicks are reported through an optional listener
 * with the item and its position.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip

import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipCouponBean
import com.zenvetia.dailystudy.usercenter.ui.vip.viewholder.VipCouponViewHolder

class VipCouponAdapter : BaseNoHeadRecyclerAdapter<VipCouponBean, VipCouponViewHolder>() {

    private var onItemClickListener: ((VipCouponBean, Int) -> Unit)? = null

    override fun onBindViewHolder(holder: VipCouponViewHolder, position: Int) {
        holder.bind(getItem(position))
        holder.itemView.setOnClickListener {
            // The item is read again at click time, using the position captured when the row was
            // bound. Clicks are ignored while no listener is set.
            onItemClickListener?.invoke(getItem(position), position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipCouponViewHolder {
        return VipCouponViewHolder.createFromParent(parent)
    }

    /**
     * Passing null removes the current listener.
     */
    fun setOnItemClickListener(listener: ((VipCouponBean, Int) -> Unit)?) {
        this.onItemClickListener = listener
    }
}
