/*
 * Binds one recommended product to a page of the banner: its picture, name, formatted price and
 * sold count. Instances come from create, which inflates the item layout against the banner's
 * parent without attaching it.
 */
package com.zenvetia.mall.home.mall

import android.view.ViewGroup
import app.res.StringResources
import com.zenvetia.appblogic.databinding.ItemMallRecommendBinding
import com.zenvetia.calligraphy.base.banner.BannerV
import com.zenvetia.calligraphy.utils.NumberFormatter
import com.zenvetia.calligraphy.utils.getLayoutInflater
import com.zenvetia.mall.home.mall.bean.MallHomeProdBean

/** A page of the mall home's recommended-products banner. */
class RecommendProdHolder(val binding: ItemMallRecommendBinding) : BannerV.BannerItemHolder(binding.root) {

    fun bind(item: MallHomeProdBean) {
        binding.ivCover.setImageURI(item.imageUrl)
        binding.tvName.text = item.name
        binding.tvPrice.text = NumberFormatter.formatPrice(item.price)
        // A missing sold count shows as 0 in the sold text.
        binding.tvInfo.text = binding.root.context.getString(StringResources.al_mall_sold, item.soldCount ?: 0)
    }

    companion object {
        fun create(parent: ViewGroup) =
            RecommendProdHolder(ItemMallRecommendBinding.inflate(parent.getLayoutInflater(), parent, false))
    }
}
