/*
 * Shows the playlist rows and highlights the row at playingIndex, which is fixed when the adapter
 * is built. Row clicks are forwarded to the listener held by the base adapter.
 */
package com.zenvetia.dailystudy.usercenter.ui.psychology.play

import android.view.View
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.dailystudy.usercenter.ui.psychology.MuseDetailList

class AudioListAdapter(private val playingIndex:Int) : BaseNoHeadRecyclerAdapter<MuseDetailList, AudioItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioItemHolder =
        AudioItemHolder(parent)

    override fun onBindViewHolder(holder: AudioItemHolder, position: Int) {
        holder.bind(getItem(position), position)
        // Every bind sets one of the two looks, so a recycled holder never keeps the highlight
        // from another position.
        if (playingIndex==position){
            holder.showPlaying()
        } else {
            holder.showPaused()
        }
        // The click handler captures the position as it was at bind time.
        holder.itemView.setOnClickListener {
            handleItemClick(holder, position, it)
        }
    }

    private fun handleItemClick(holder: AudioItemHolder, position: Int, view: View) {
        // If no listener was set, the click does nothing.
        listener?.onItemClick(holder.itemView, position)
    }
}
