/*
 * Recycler adapter for TagInfo labels that creates LabelFlexHolder rows and passes them
 * isLightColor, which is fixed for the adapter's lifetime, to choose the color set.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.cardcustom

import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.user.TagInfo
import com.zenvetia.calligraphy.utils.AndroidUtils

class LabelFlexAdapter(val isLightColor:Boolean = true) : BaseNoHeadRecyclerAdapter<TagInfo, LabelFlexHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelFlexHolder {
        return LabelFlexHolder.createHolder(parent)
    }

    override fun onBindViewHolder(holder: LabelFlexHolder, position: Int) {
        holder.bind(getItem(position),isLightColor)
        holder.itemView.setOnClickListener {
            AndroidUtils.onViewClick(it)
            // The position is captured at bind time, so the listener receives the index this row
            // had when it was last bound. With a null listener, a tap only runs onViewClick.
            listener?.onItemClick(position)
        }
    }
}
