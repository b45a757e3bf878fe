/*
 * Chooses one of three row layouts for each coupon, based on the status fields that MyCouponModel
 * and the server set. It binds each item and handles card taps. The view type from
 * getDataItemViewType drives both which holder is created and whether a tap reaches the listener.
 */
package com.zenvetia.mall.coupon

import android.view.ViewGroup
import com.zenvetia.calligraphy.base.HFRecyclerViewAdapter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.mall.coupon.bean.MallCouponBean

/**
 * 优惠券列表adapter
 */
class MyCouponListAdapter : HFRecyclerViewAdapter<MallCouponBean, MallCouponViewHolder>() {
    /**
     * The values 0, 1 and 2 must stay distinct, because they are matched against each other in
     * both when blocks.
     */
    private var validType: Int = 0
    private val usedType: Int = 1
    private val expiredType: Int = 2

    /**
     * For example, reqStatus 1 always gives validType, whatever couponStatus is. reqStatus 2 with
     * couponStatus 1 gives expiredType. Any other mix gives usedType.
     */
    override fun getDataItemViewType(position: Int): Int {
        val bean = getItem(position)
        return when {
            bean.reqStatus == 1 -> validType
            bean.reqStatus == 2 && bean.couponStatus == 1 -> expiredType
            else -> usedType
        }
    }

    override fun onBindDataViewHolder(holder: MallCouponViewHolder, position: Int) {
        holder.bind(getItem(position))
      holder.binding.root.setOnClickListener {
          StatisticsHelper.recordActions("couponcard_btn_click", "mycouponpage", getItem(position).couponId.toString())
            // Every tap is logged, but only valid cards pass the click on to the listener.
            if (getDataItemViewType(position) == validType) {
                listener?.onItemClick(position)
            }
        }
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): MallCouponViewHolder {
        return when (viewType) {
            usedType -> MallCouponUsedViewHolder(parent)
            expiredType -> MallCouponExpiredViewHolder(parent)
            else -> MallCouponViewHolder.create(parent)
        }
    }
}
