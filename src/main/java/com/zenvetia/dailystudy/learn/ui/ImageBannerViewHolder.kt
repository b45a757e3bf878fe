/*
 * Shows one drawable resource per banner page by setting it onto the binding's root, which must be
 * an image view for this call to compile.
 */
package com.zenvetia.dailystudy.learn.ui

import com.zenvetia.appblogic.databinding.ItemLearnSubscribeBinding
import com.zenvetia.calligraphy.base.banner.BannerV

/**
 * 轮播图viewHolder
 */
class ImageBannerViewHolder(private val binding: ItemLearnSubscribeBinding) :
    BannerV.ViewHolder(binding.root) {

    fun bindImage(
        resId:Int
    ) {
        binding.root.setImageResource(resId)
    }

}
