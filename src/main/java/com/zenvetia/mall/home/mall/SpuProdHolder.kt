/*
 * Binds a MallHomeSpuBean into an ItemMallSpuProdBinding card for MallSpuProdAdapter, showing the
 * cover, name, sales count and a struck-through original price. Its binding is public so the
 * adapter can set the card's click listener on its root.
 */
package com.zenvetia.mall.home.mall

import android.graphics.Paint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ItemMallSpuProdBinding
import com.zenvetia.calligraphy.utils.NumberFormatter
import com.zenvetia.calligraphy.utils.getLayoutInflater
import com.zenvetia.mall.home.mall.bean.MallHomeSpuBean

class SpuProdHolder(val binding: ItemMallSpuProdBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MallHomeSpuBean) {
        binding.ivCover.setImageURI(item.imageUrl)
        binding.tvName.text = item.name
        // The price view shows the sales count. The struck-through view shows the formatted
        // original price with a ¥ prefix.
        binding.tvPrice.text = NumberFormatter.formatCount(item.salesCount)
        binding.tvOriginalPrice.text = "¥${NumberFormatter.formatPrice(item.originalPrice)}"
        // Assigning flags replaces all paint flags with these two, and setting it on every bind
        // keeps a reused view struck through.
        binding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    companion object {
        fun create(parent: ViewGroup): SpuProdHolder {
            return SpuProdHolder(
                ItemMallSpuProdBinding.inflate(
                    parent.getLayoutInflater(),
                    parent,
                    false
                )
            )
        }
    }
}
