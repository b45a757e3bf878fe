/*
 * Shows string image URLs in a RecyclerView. Each row inflates ItemFullImageBinding into an
 * ImageViewHolder and loads its item through loadImage. A click reports the bound position to the
 * inherited listener.
 */
package com.zenvetia.calligraphy.base.adapter

import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.module.core.databinding.ItemFullImageBinding

class FullImageAdapter : BaseNoHeadRecyclerAdapter<String, ImageViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageViewHolder(ItemFullImageBinding.inflate(LayoutInflaterUtils.getInflater(parent), parent, false))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val image = getItem(position)
        holder.loadImage(image)
        holder.itemView.setOnClickListener {
            // position is captured at bind time, so the click reports the index from the last
            // bind.
            listener?.onItemClick(position)
        }
    }


}
