package com.zenvetia.dailystudy.usercenter.ui.psychology

import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter

/**
 * An album's chapters: the row at selectedPosition shows as playing; the others show unlocked when
 * the album is free (or the user is a VIP of skuId), else locked. A tap goes to the listener.
 */
class MuseDetailRvAdapter(private val skuId: Int, private val free: Boolean) :
    BaseNoHeadRecyclerAdapter<MuseDetailList, MuseDetailHolder>() {
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MuseDetailHolder(skuId, parent)

    override fun onBindViewHolder(holder: MuseDetailHolder, position: Int) {
        holder.bind(getItem(position), position)
        if (position == selectedPosition) holder.setPlayingState() else holder.setIdleState(free)
        holder.itemView.setOnClickListener { listener?.onItemClick(it, holder.bindingAdapterPosition) }
    }
}
