/*
 * Shows one picked image in a RecyclerView cell by loading the bean's validPath with Glide.
 */
package com.zenvetia.calligraphy.ui.bbs.send.holder

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.module.bbs.databinding.ItemSendPostImgBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ImageHolder(val binding: ItemSendPostImgBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(imageBean: ImageBean) {
        itemView.run {
            Glide.with(context)
                .load(imageBean.validPath)
                .transform(CenterCrop(), RoundedCorners(DensityUtils.dpToPx(context, 3f).toInt()))
                .into(binding.img)
        }
    }
}
