/*
 * Binds a MallHomeSpuBean into the ItemMallWeekendBinding card used by MallWeekendProdAdapter,
 * showing only the cover image and the formatted sales count. Its binding is public so the adapter
 * can attach the click listener to its root.
 */
package com.zenvetia.mall.home.mall

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ItemMallWeekendBinding
import com.zenvetia.calligraphy.utils.NumberFormatter
import com.zenvetia.calligraphy.utils.getLayoutInflater
import com.zenvetia.mall.home.mall.bean.MallHomeSpuBean

class WeekendProdHolder(val binding: ItemMallWeekendBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MallHomeSpuBean) {
        binding.ivCover.setImageURI(item.imageUrl)
        binding.tvPrice.text = NumberFormatter.formatCount(item.salesCount)
    }

    companion object {
        fun create(parent: ViewGroup): WeekendProdHolder {
            return WeekendProdHolder(
                ItemMallWeekendBinding.inflate(
                    parent.getLayoutInflater(),
                    parent,
                    false
                )
            )
        }
    }
}
