package com.zenvetia.dailystudy.usercenter.ui.psychology

import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter

/** The album cards of the voice and meditation lists; a tap goes to the listener with its position. */
class VoiceAdapter : BaseNoHeadRecyclerAdapter<VoiceList, VoiceItemHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VoiceItemHolder(parent)

    override fun onBindViewHolder(holder: VoiceItemHolder, position: Int) {
        holder.bind(getItem(position))
        holder.itemView.setOnClickListener { listener?.onItemClick(it, holder.bindingAdapterPosition) }
    }
}
