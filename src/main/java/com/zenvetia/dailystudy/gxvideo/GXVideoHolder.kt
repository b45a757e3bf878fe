/*
 * Binds one VideoInfo to a grid cell. The Factory inflates the item layout without attaching it to
 * the parent. bind then fills the preview, label, formatted hot count, watcher text and avatar
 * strip from the item's accessor methods.
 */
package com.zenvetia.dailystudy.gxvideo

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.model.VideoInfo
import com.zenvetia.appblogic.databinding.ItemGxvideoListBinding
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.calligraphy.utils.PriceFormatter.NumberFormatter

class GXVideoHolder(private val binding: ItemGxvideoListBinding):RecyclerView.ViewHolder(binding.root) {
    companion object Factory{
        fun create(parent:ViewGroup):GXVideoHolder{
            val binding = ItemGxvideoListBinding.inflate(parent.getLayoutInflate(),parent,false)
            return GXVideoHolder(binding)
        }
    }

    fun bind(item:VideoInfo){
        binding.videoPreview.setImageURI(item.videoPreview())
        binding.videoLabel.text = item.videoLabel()
        binding.videoHotnum.text = NumberFormatter.format(item.hotNum()).toString()
        // A null watch count is shown as 0, so the text reads 0人在看 and never contains null.
        binding.videoWatchNum.text = (item.watchNum()?:0).toString() + "人在看"
        binding.videoTitle.text = item.videoTitle()
        // A null avatar list is passed as empty; the overlap is 18 times
        // DisplayUtils.getOneDpPx(), truncated to Int.
        binding.avatarOverlay.showAvatars(
            item.watchAvatarList() ?: emptyList(),
            overlapPercentage = (18 * DisplayUtils.getOneDpPx()).toInt()
        )
    }
}
