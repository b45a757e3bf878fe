/*
 * Feeds image URLs to a BannerV banner. setImageUrls replaces the list and getRealCount reports
 * its size. Each bound ComBannerHolder loads its URL and passes the clicked position to the
 * optional listener.
 */
package com.zenvetia.calligraphy.base.adapter

import android.view.ViewGroup
import com.zenvetia.calligraphy.base.DefaultItemClickListener
import com.zenvetia.calligraphy.base.banner.BannerV
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.module.core.databinding.ItemFullImageBinding

class ComBannerAdapter(private var listener: DefaultItemClickListener? = null) : BannerV.BaseBannerAdapter<ComBannerHolder>() {
    private val dataList = ArrayList<String>()

    override fun getRealCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ComBannerHolder, position: Int) {
        // position indexes dataList directly, so it must stay below getRealCount, and the click
        // reports that same index.
        val url = dataList[position]
        holder.loadImage(url)
        holder.imageView.setOnClickListener {
            listener?.onItemClick(position)
        }
    }

    override fun createViewHolder(container: ViewGroup, viewType: Int): ComBannerHolder {
        return ComBannerHolder(ItemFullImageBinding.inflate(LayoutInflaterUtils.getInflater(container), container, false))
    }

    fun setImageUrls(list: List<String>) {
        // This only swaps the data and triggers no refresh here.
        dataList.clear()
        dataList.addAll(list)
    }

}
