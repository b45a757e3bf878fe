/*
 * Backs the coupon pager with a fixed list of two types. The order of dataList sets, for each
 * position, the tab order, the fragment created, the tab title and the type that MyCouponActivity
 * logs.
 */
package com.zenvetia.mall.coupon

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyCouponTabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val dataList = arrayListOf(
            MyCouponType.COUPON,
            MyCouponType.CLASSCOUPON
    )

    /**
     * The index must be 0 or 1, or the list lookup throws.
     */
    fun getTypeAt(index: Int): MyCouponType {
        return dataList[index]
    }

    override fun createFragment(position: Int): Fragment {
        val type = dataList[position]
        // This when has no else, so it compiles only while its branches cover every MyCouponType
        // value.
        return when (type) {
            MyCouponType.COUPON -> MallCouponFragment()
            MyCouponType.CLASSCOUPON -> MyOrderListCouponFragment()
        }
    }

    /**
     * Returns showText as it is; it is declared nullable here.
     */
    fun getTabTitle(index: Int): String? {
        return dataList[index].showText

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
