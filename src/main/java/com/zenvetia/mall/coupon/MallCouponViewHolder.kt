/*
 * Binds one coupon into the shared coupon layout and serves as the base that the expired and used
 * holders extend. bind sets the usage tag, the amount with a text size chosen by its formatted
 * length, the name, the optional description and the validity range. Subclasses call it first and
 * then override colours.
 */
package com.zenvetia.mall.coupon

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.calligraphy.utils.NumberFormatter
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.mall.coupon.bean.MallCouponBean
import com.zenvetia.module.dailylogic.databinding.ItemMallCouponBinding
import app.res2.StringIds

open class MallCouponViewHolder(
    val binding: ItemMallCouponBinding
) : RecyclerView.ViewHolder(binding.root) {
    open fun bind(item: MallCouponBean) {
        // Only the four listed usages set the tag. Any other value leaves the tag text and colours
        // from whatever item this recycled holder showed before.
        when(item.couponUsage){
            "COURSE_ALL" -> {
                binding.couponTag.text =
                    itemView.context.getString(StringIds.daily_course_all)
                binding.couponTag.setTextColor(Color.parseColor("#2167FF"))
                binding.couponTag.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#EEEFFF"))
            }
            "COURSE_SKU" -> {
                binding.couponTag.text =
                    itemView.context.getString(StringIds.daily_course_sku)
                binding.couponTag.setTextColor(Color.parseColor("#2167FF"))
                binding.couponTag.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#EEEFFF"))
            }
            "ALL" -> {
                binding.couponTag.text =
                    itemView.context.getString(StringIds.daily_coupon_all)
                binding.couponTag.setTextColor(Color.parseColor("#FF3145"))
                binding.couponTag.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#FFE8EA"))
            }
            "SKU" -> {
                binding.couponTag.text =
                    itemView.context.getString(StringIds.daily_sku)
                binding.couponTag.setTextColor(Color.parseColor("#FF3145"))
                binding.couponTag.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#FFE8EA"))
            }
        }

        val format = NumberFormatter.format(item.couponAmount)
        binding.couponAmount.text=format
        binding.couponAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
         if(format.length < 4){
            32f
        }else if(format.length < 5){
            26f
        }else{
            20f
        })
        binding.amountUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
            if(format.length < 4){
                18f
            }else if(format.length < 5){
                14f
            }else{
                12f
            })
        binding.couponName.text=item.couponName
        binding.couponDesc.text=item.couponContent
        // An empty or null description hides the view, so it takes no space.
        binding.couponDesc.visibility= if(item.couponContent.isNullOrEmpty()){
            View.GONE
        }else{
            View.VISIBLE
        }
        // Shows start and end dates joined by a hyphen, each parsed and then reformatted.
        binding.couponTime.text=TimeUtils.formatDate(TimeUtils.parseTime(item.validStartTime))+"-"+TimeUtils.formatDate(TimeUtils.parseTime(item.validEndTime))

    }


    companion object {
        /**
         * attachToRoot is false because RecyclerView attaches item views itself.
         */
        fun inflateBinding(parent: ViewGroup): ItemMallCouponBinding {
            return ItemMallCouponBinding.inflate(
                LayoutInflaterUtils.from(parent),
                parent,
                false
            )
        }
        /**
         * Builds a plain holder with no expired or used styling.
         */
        fun create(parent: ViewGroup): MallCouponViewHolder {
            return MallCouponViewHolder(
                inflateBinding(parent)
            )
        }
    }
}
