/*
 * Lists trial classes in a dialog through TrailClassDialogHolder, passing the same selectedClass
 * to every bind so the holder can mark the matching row; taps go to the inherited item listener.
 */
package com.zenvetia.dailystudy.learn.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.dailystudy.learn.entity.LearnTrailClassBean

/**
 * selectedClass is set only by the constructor and nothing in this class changes it, so a tap
 * reports its position but does not move the highlight.
 */
class TrailClassDialogRvAdapter(context: Context, private var selectedClass: LearnTrailClassBean?) : BaseNoHeadRecyclerAdapter<LearnTrailClassBean, TrailClassDialogHolder>(context) {

    private fun handleItemClick(holder: TrailClassDialogHolder, position: Int, it: View) {
        listener?.onItemClick(holder.itemView, position)
    }

    override fun onBindViewHolder(holder: TrailClassDialogHolder, position: Int) {
        holder.bind(entity = getItem(position), selectedClass = selectedClass)

        holder.itemView.setOnClickListener {
            handleItemClick(holder = holder, position = position, it = it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TrailClassDialogHolder {
        return TrailClassDialogHolder(parent = parent)
    }
}
