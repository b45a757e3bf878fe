/*
 * Shows a list of HotCourseBean items as RecyclerView rows. Each row's holder comes from the
 * shared HotCourseItemHolder factory and is filled from getItem.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.view.View
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter

class HotCourseAdapter : BaseNoHeadRecyclerAdapter<HotCourseBean, HotCourseItemHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotCourseItemHolder {
        return HotCourseItemHolder.factory.create(parent)
    }

    override fun onBindViewHolder(holder: HotCourseItemHolder, position: Int) {
        holder.bind(getItem(position))
        // Taps report the position bound here to the inherited listener, and they are dropped
        // while no listener is set.
        holder.itemView.setOnClickListener {
            notifyItemClick(it, position)
        }
    }

    private fun notifyItemClick(view: View, position: Int) {
        this.listener?.run {
            this.onItemClick(position)
        }
    }
}
