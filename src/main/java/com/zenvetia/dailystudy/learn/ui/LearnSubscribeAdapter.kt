/*
 * Feeds a banner a fixed set of four drawable images, always in the same order. The item count
 * follows that list, and each position binds the drawable id at the same index. Every view holder
 * inflates its own item layout against the container without attaching it, leaving attachment to
 * the banner.
 */
package com.zenvetia.dailystudy.learn.ui

import android.view.ViewGroup
import com.zenvetia.appblogic.databinding.ItemLearnSubscribeBinding
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.calligraphy.base.banner.BannerV
import app.res.DrawableIds

class LearnSubscribeAdapter : BannerV.BaseBannerAdapter<ImageBannerViewHolder>() {

    private val dataList: ArrayList<Int> = arrayListOf(
        DrawableIds.learn_subscribe_first,
        DrawableIds.learn_subscribe_second,
        DrawableIds.learn_subscribe_third,
        DrawableIds.learn_subscribe_fourth,
    )

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(
        holder: ImageBannerViewHolder,
        position: Int,
    ) {
        val item = dataList[position]
        holder.bindImage(item)
    }

    override fun onCreateViewHolder(
        container: ViewGroup,
        viewType: Int,
    ): ImageBannerViewHolder {
        val inflate = ItemLearnSubscribeBinding.inflate(container.getLayoutInflate(), container, false)
        return ImageBannerViewHolder(inflate)
    }
}
