package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.module.bbs.databinding.PictureFrameItemBinding

/** One frame or scene of the add-frame grid: its thumbnail, and the vip mark when it needs vip. */
class PictureFrameHolder(
    val parent: ViewGroup,
    val binding: PictureFrameItemBinding = PictureFrameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PicBeanList) {
        binding.pictureFrame.setImageURI(item.thumbnailImageUrl ?: "")
        binding.vipIcon.visibility = if (item.useVipStatus == 1) View.VISIBLE else View.GONE
    }
}
