/*
 * Binds a MallHomeSpuBean into the found-SKU item layout. It shows the cover, the name, and the
 * formatted sales count in the price view. The original price, run through formatPrice, goes in
 * the info view and is struck through.
 */
package com.zenvetia.mall.home.mall

import android.graphics.Paint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ItemMallFoundSkuProdBinding
import com.zenvetia.calligraphy.utils.NumberFormatter
import com.zenvetia.calligraphy.utils.getLayoutInflater
import com.zenvetia.mall.home.mall.bean.MallHomeSpuBean
import pricing.formatPrice

class SkuProdHolder(private val binding: ItemMallFoundSkuProdBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MallHomeSpuBean) {
        binding.ivCover.setImageURI(item.imageUrl)
        binding.tvName.text = item.name
        binding.tvPrice.text = NumberFormatter.formatCount(item.salesCount)
        binding.tvInfo.text = item.originalPrice.formatPrice().toString()
        // Assigning flags replaces every paint flag with strike-through plus anti-aliasing, and
        // repeating it on each bind keeps reused views consistent.
        binding.tvInfo.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    companion object {
        fun create(parent: ViewGroup): SkuProdHolder {
            return SkuProdHolder(
                ItemMallFoundSkuProdBinding.inflate(
                    parent.getLayoutInflater(),
                    parent,
                    false
                )
            )
        }
    }
}
