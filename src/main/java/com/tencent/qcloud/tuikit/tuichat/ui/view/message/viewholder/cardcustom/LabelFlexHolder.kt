/*
 * View holder for one tag label. It shows the tag name and tints the label with hex color strings
 * carried by the TagInfo. createHolder inflates the binding for a given parent, and bind is then
 * called for each item the row shows.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.cardcustom

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.user.TagInfo
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.tencent.qcloud.tuikit.tuichat.databinding.LabelFlexItemBinding

class LabelFlexHolder(val binding:LabelFlexItemBinding) :RecyclerView.ViewHolder(binding.root) {


    fun bind(item :TagInfo,isLightColor:Boolean = true) {
        binding.groupLabelFlexItem.text = item.tagName
        // True uses fontBg1 and fontColor1, and false uses fontBg2 and fontColor2. A null field
        // leaves that view's current tint or text color as it was.
        if (isLightColor) {
            // Color.parseColor reads strings such as "#RRGGBB" or "#AARRGGBB". The tint colors the
            // existing background drawable rather than replacing it.
            item.fontBg1?.let { binding.groupLabelFlexItem.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it)) }
            item.fontColor1?.let { binding.groupLabelFlexItem.setTextColor(Color.parseColor(it)) }

        }else{
            item.fontBg2?.let { binding.groupLabelFlexItem.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it)) }
            item.fontColor2?.let { binding.groupLabelFlexItem.setTextColor(Color.parseColor(it)) }
        }
    }

    companion object{
        fun createHolder(parent:ViewGroup):LabelFlexHolder {
            // attachToParent is false because RecyclerView adds item views to the parent itself.
            val binding = LabelFlexItemBinding.inflate(LayoutInflaterUtils.getInflater(parent),parent,false)
            return LabelFlexHolder(binding)
        }
    }
}
