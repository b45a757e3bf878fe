/*
 * Binds a MallHomeProdBean into the same ItemMallFoundSkuProdBinding layout that SkuProdHolder
 * uses. It shows the cover, name, formatted price and a sold-count line, and hides the layout's
 * tag view and add-to-cart button.
 */
package com.zenvetia.mall.home.mall

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ItemMallFoundSkuProdBinding
import com.zenvetia.calligraphy.utils.NumberFormatter
import com.zenvetia.calligraphy.utils.getLayoutInflater
import com.zenvetia.mall.home.mall.bean.MallHomeProdBean
import app.res.StringResources

class SkuProdViewHolder(val binding: ItemMallFoundSkuProdBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MallHomeProdBean) {
        binding.ivCover.setImageURI(item.imageUrl)
        binding.tvName.text = item.name
        binding.tagView.isVisible = false
        binding.tvPrice.text = NumberFormatter.formatPrice(item.price)

        // A null soldCount is passed as 0 to the al_mall_sold format string, so the line shows a
        // number.
        binding.tvInfo.text = binding.root.context.getString(
            StringResources.al_mall_sold,
            item.soldCount ?: 0
        )

        binding.btnAddCart.isVisible = false
    }

    companion object {
        fun create(parent: ViewGroup): SkuProdViewHolder {
            return SkuProdViewHolder(
                ItemMallFoundSkuProdBinding.inflate(
                    parent.getLayoutInflater(),
                    parent,
                    false
                )
            )
        }
    }
}
