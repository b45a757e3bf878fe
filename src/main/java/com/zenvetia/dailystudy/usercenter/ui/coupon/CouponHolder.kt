/*
 * Fills one coupon row. The value text depends on the coupon type, the date line joins the start
 * and end dates, and the status decides the colours and whether the invalid tag shows. Both
 * branches of the status check set the background, the date colour and the tag visibility, so a
 * recycled row keeps none of these from its previous coupon.
 */
package com.zenvetia.dailystudy.usercenter.ui.coupon

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.mall.entity.UsableCoupons
import com.zenvetia.module.dailylogic.databinding.ItemCouponBinding

class CouponHolder(
    private val binding: ItemCouponBinding
): RecyclerView.ViewHolder(binding.root) {

    fun bind(data: UsableCoupons) {
        when(data.couponType) {
            "VOUCHER"-> {
                // The span runs from index 0 to 1, so only the currency sign is drawn at 18dp. For
                // example, a value of 20 gives "¥20", and only "¥" is resized.
                val spannableString = SpannableString("¥" + data.couponValue).apply {
                    setSpan(
                        AbsoluteSizeSpan(DensityUtils.dp2px(itemView.context, 18f).toInt()),
                        0,
                        1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.tvValue.text = spannableString
            }
            "DISCOUNT"-> {
                val spannableString = SpannableString(
                    itemView.context.getString(
                        com.zenvetia.app.R.string.daily_zhe,
                        data.couponValue
                    )
                ).apply {
                    // The span runs from length-1 to length, so only the final character of the
                    // formatted text is drawn at 14dp. For a four-character result, the span
                    // covers index 3 to 4.
                    setSpan(
                        AbsoluteSizeSpan(DensityUtils.dp2px(itemView.context, 14f).toInt()),
                        length - 1,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.tvValue.text = spannableString
            }
        }
        binding.tvDate.text = TimeUtils.formatDate(data.validBegin) + "—" + TimeUtils.formatDate(data.validEnd)

        // Any status other than the exact string ACTIVE gets the unusable look: a white
        // background, a grey date and a visible invalid tag.
        if (data.couponStatus == "ACTIVE") {
            binding.tvValue.background = ContextCompat.getDrawable(itemView.context, com.zenvetia.app.R.drawable.coupon_red_bg)
            binding.tvDate.setTextColor(ContextCompat.getColor(itemView.context, com.zenvetia.app.R.color.coupon_date_use_textcolor))
            binding.invalidTag.visibility = View.GONE
        } else {
            binding.tvValue.background = ContextCompat.getDrawable(itemView.context, com.zenvetia.app.R.drawable.coupon_white_bg)
            binding.tvDate.setTextColor(ContextCompat.getColor(itemView.context, com.zenvetia.app.R.color.color_value_b8bbbf))
            binding.invalidTag.visibility = View.VISIBLE
        }

        // The activity name is filled into a string resource template rather than shown as it is.
        binding.tvContent.text = itemView.context.getString(com.zenvetia.app.R.string.daily_coupon_content, data.activityName)
    }

}
