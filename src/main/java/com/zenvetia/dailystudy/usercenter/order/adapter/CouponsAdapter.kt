/*
 * Lists coupons in two layouts, usable and unusable, and lets the user tick at most one coupon
 * through each row's checkbox. Tapping a checkbox flips that coupon's isCheck, clears one other
 * checked coupon, and redraws the whole list. convert therefore always reads the current selection
 * back from the beans.
 */
package com.zenvetia.dailystudy.usercenter.order.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.MultiItemTypeSupport
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.dailystudy.usercenter.order.entity.OrderDetailBean
import res.R

class CouponsAdapter(context: Context) :
    QuickWithPositionAdapter<OrderDetailBean.CouponBean>(context, object : MultiItemTypeSupport<OrderDetailBean.CouponBean> {
        override fun getLayoutId(itemType: Int): Int {
            // isCanUse is an Int used directly as the view type: 1 picks the usable layout and any
            // other value picks the unusable one.
            return if (itemType == 1) R.layout.item_coupons else R.layout.item_coupons_un
        }

        override fun getItemViewType(position: Int, t: OrderDetailBean.CouponBean): Int {
            return t.isCanUse
        }

    }) {
    // For example, if A is checked and B is tapped, B becomes checked and A is cleared. If A is
    // tapped again instead, it is simply unchecked, since no other coupon is checked.
    private fun onCheckClick(item: OrderDetailBean.CouponBean, view: View) {
        item.isCheck = !item.isCheck
        // only one coupon stays checked: uncheck the first other checked one
        val list = all.filter { it.id != item.id }
        val find = list.find { it.isCheck }
        find?.isCheck = false
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseAdapterHelper, item: OrderDetailBean.CouponBean, position: Int) {
        helper.getTextView(R.id.tv_money).text = item.couponAmount.toString()
        // Long amounts get a smaller font: "1000" has four characters and gets 24sp, while "500"
        // gets 32sp.
        if (item.couponAmount.length > 3) {
            helper.getTextView(R.id.tv_money).setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        } else {
            helper.getTextView(R.id.tv_money).setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
        }
        helper.getTextView(R.id.tv_coupons_name).text = item.couponName
        // The SKU tag shows only when couponUsage is exactly "SKU", and otherwise keeps its space
        // as INVISIBLE.
        helper.getView<View>(R.id.tv_sku).visibility = if (item.couponUsage == "SKU") View.VISIBLE else View.INVISIBLE
        helper.getTextView(R.id.tv_time).text = context.getString(R.string.daily_valid_until, item.endTime)
        (helper.getView(R.id.cb_score) as CheckBox).isChecked = item.isCheck
        (helper.getView(R.id.cb_score) as CheckBox).setOnClickListener { onCheckClick(item, it) }
    }
}
