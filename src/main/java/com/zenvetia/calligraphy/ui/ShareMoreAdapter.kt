/*
 * Recycler adapter that binds each ShareTarget into a ShareMoreHolder and forwards row taps to the
 * base class listener with the tapped view and position.
 */
package com.zenvetia.calligraphy.ui

import android.view.View
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter

class ShareMoreAdapter : BaseNoHeadRecyclerAdapter<ShareTarget, ShareMoreHolder>() {

    override fun onBindViewHolder(holder: ShareMoreHolder, position: Int) {
        holder.bind(getItem(position))
        // The listener gets the position captured at bind time. Nothing is reported when no
        // listener is set.
        holder.binding.root.setOnClickListener {
            this.onRowClick(position,it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareMoreHolder {
        return ShareMoreHolder.create(parent)
    }

    private fun onRowClick(position:Int, view: View) {
        listener?.onItemClick(view,position)
    }
}
