/*
 * Lists PublicClassSubBean video rows through PublicCourseHolder. Unlike the dialog adapters, it
 * calls the BaseNoHeadRecyclerAdapter constructor without a context.
 */
package com.zenvetia.dailystudy.learn.adapter

import android.view.View
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.dailystudy.learn.entity.PublicClassSubBean

class PublicCourseRvAdapter : BaseNoHeadRecyclerAdapter<PublicClassSubBean, PublicCourseHolder>() {

    private fun handleItemClick(holder: PublicCourseHolder, position: Int, it: View) {
        listener?.onItemClick(holder.itemView, position)
    }

    override fun onBindViewHolder(holder: PublicCourseHolder, position: Int) {
        holder.bind(getItem(position))
        // Each bind replaces the click listener, which passes the row view and the bound position
        // to the inherited listener if one is set.
        holder.itemView.setOnClickListener { handleItemClick(holder = holder, position = position, it = it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PublicCourseHolder {
        return PublicCourseHolder(parent = parent)
    }
}
