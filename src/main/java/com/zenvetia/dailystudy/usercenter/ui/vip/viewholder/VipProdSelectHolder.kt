/*
 * Fills one VIP product card with name, sale price and either a struck-through market price or
 * custom copy text. bind is open so a subclass can restyle the card after the text is set.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.viewholder

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.NumberFormatter
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipProd
import com.zenvetia.module.dailylogic.databinding.ItemVipProdSelectBinding
import app.res2.StringIds

open class VipProdSelectHolder(val binding: ItemVipProdSelectBinding) :
    RecyclerView.ViewHolder(binding.root) {
    open fun bind(item: VipProd) {
        binding.tvVipName.text = item.vipName
        binding.tvSalePrice.text = NumberFormatter.format(item.salePrice)
        // Null or empty copyWriting shows the fixed unit text with a struck-through market price.
        // Otherwise copyWriting takes that place and the market price is blanked.
        if (item.copyWriting.isNullOrEmpty()) {
            binding.tvCopyWriting.setText(StringIds.vip_origin_money_unit_text)
            // The market price is shown as-is, unlike salePrice, which goes through
            // NumberFormatter.
            binding.tvMarketPrice.text = "${item.marketPrice}"
            // strike through the original price
            binding.tvMarketPrice.paint.apply {
                // Assigning flags replaces every paint flag rather than adding to them. The else
                // branch never clears this flag.
                flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }

        } else {
            binding.tvCopyWriting.text = item.copyWriting
            binding.tvMarketPrice.text = ""
        }
    }

    companion object Factory {
        /**
         * Inflated with no parent, so the root's layout_ attributes are ignored.
         */
        fun createFromContext(context: Context): VipProdSelectHolder {
            return VipProdSelectHolder(
                ItemVipProdSelectBinding.inflate(LayoutInflater.from(context))
            )
        }
    }
}
