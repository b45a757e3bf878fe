/*
 * Shows a list of TeacherListEntity items, binding each into an ImC2CChatItemHolder created per
 * row, and passes row taps to the base adapter's listener.
 */
package com.zenvetia.im.adapter

import android.content.Context
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.im.entity.TeacherListEntity

class ImTeacherListAdapter(mContext: Context) :
    BaseNoHeadRecyclerAdapter<TeacherListEntity, ImC2CChatItemHolder>(mContext) {
    override fun onBindViewHolder(holder: ImC2CChatItemHolder, position: Int) {
        holder.bind(getItem(position))
        // The tap reports the position captured at bind time, and with no listener set the tap
        // does nothing.
        holder.itemView.setOnClickListener{ listener?.onItemClick(holder.itemView, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImC2CChatItemHolder {
        return ImC2CChatItemHolder(parent)
    }
}
