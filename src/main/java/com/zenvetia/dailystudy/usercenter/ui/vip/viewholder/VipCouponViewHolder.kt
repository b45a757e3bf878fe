/*
 * Fills one coupon row from a VipCouponBean: it formats the amount and picks its text size from
 * the formatted length, picks a receive label from hasStatus, and maps the usage code to a
 * localized label. The Factory builds the holder either inflated against a parent or from a bare
 * Context.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.viewholder

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.calligraphy.utils.NumberFormatter
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipCouponBean
import com.zenvetia.module.dailylogic.databinding.ItemBuyVipCouponBinding
import app.res2.StringIds

class VipCouponViewHolder(private val binding: ItemBuyVipCouponBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: VipCouponBean, click: ((VipCouponBean) -> Unit)? = null) {
        binding.tvCouponUsage.text = item.couponUsage
        // The size depends on the length of the formatted text. Six or more characters get 18dp
        // and five or fewer keep 24dp, which fits long amounts into the same space.
        binding.tvCouponAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (NumberFormatter.format(item.couponAmount).length > 5) 18f else 24f)
        binding.tvCouponAmount.text = NumberFormatter.format(item.couponAmount)
        // hasStatus true shows daily_have_to_reveive and false shows daily_receive.
        binding.tvReceive.text = if (item.hasStatus) {
            itemView.context.getString(StringIds.daily_have_to_reveive)
        } else {
            itemView.context.getString(StringIds.daily_receive)
        }

        // This overwrites the raw text set above. The match is exact and case-sensitive, so any
        // other code, including a lowercase one, leaves the label empty.
        binding.tvCouponUsage.text = when (item.couponUsage) {
            "COURSE_ALL" -> {
                itemView.context.getString(StringIds.daily_coupon_label_course_al)
            }
            "COURSE_SKU" -> {
                itemView.context.getString(StringIds.daily_coupon_label_course_sku)
            }
            "ALL" -> {
                itemView.context.getString(StringIds.daily_coupon_label_all)
            }

            "SKU" -> {
                itemView.context.getString(StringIds.daily_coupon_label_sku)
            }
            else -> ""
        }
    }

    companion object Factory {
        /**
         * The parent supplies layout params but is not attached, because RecyclerView adds the
         * view itself.
         */
        fun createFromParent(parent: ViewGroup) = VipCouponViewHolder(
            ItemBuyVipCouponBinding.inflate(
                LayoutInflaterUtils.getLayoutInflater(parent), parent, false
            )
        )

        /**
         * With no parent, the layout_ attributes on the item's root are not applied.
         */
        fun createFromContext(context: Context) = VipCouponViewHolder(
            ItemBuyVipCouponBinding.inflate(LayoutInflater.from(context))
        )
    }
}
