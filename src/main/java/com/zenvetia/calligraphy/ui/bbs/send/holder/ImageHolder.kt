package com.zenvetia.calligraphy.ui.bbs.send.holder

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.module.bbs.databinding.ItemSendPostImgBinding
import m3.i_2
import m3.z_2

class ImageHolder(val binding: ItemSendPostImgBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(imageBean: ImageBean) {
        itemView.run {
            // Glide.with(context) ties the load to the lifecycle of the view's context.
            Glide.with(context)
                .load(imageBean.validPath)
                .transform(i_2(), z_2(DensityUtils.dpToPx(context, 3f).toInt()))
                .into(binding.img)
        }
    }
}
