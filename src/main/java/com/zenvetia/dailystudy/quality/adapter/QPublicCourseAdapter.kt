/*
 * Lists public courses and reports the tapped course id to an optional callback while logging the
 * tap. updateData replaces the list and rebinds all rows. Each bound row gets a listener that
 * holds its position, and handleItemClick uses it to index the current list. The row views
 * themselves come from QPublicCourseItemHolder, which sets no click listener of its own.
 */
package com.zenvetia.dailystudy.quality.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.quality.entity.QPublicCourseItemBean

class QPublicCourseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemClickListener: ((Int) -> Unit)? = null

    private var items: List<QPublicCourseItemBean> = arrayListOf()

    private fun handleItemClick(position: Int, v: View?) {
        // A null id is sent to the callback as 0, but the log below uses the raw id, so the same
        // tap is logged as "null".
        val id: Int = (items[position] as QPublicCourseItemBean).id ?: 0
        itemClickListener?.invoke(id)
        StatisticsHelper.recordActions("click_play_freevideo", "discovery_page",
            arrayOf((items[position] as QPublicCourseItemBean).id.toString()))
    }

    fun setOnItemClickListener(onItemClick: (Int) -> Unit) {
        itemClickListener = onItemClick
    }

    fun updateData(newItems: List<QPublicCourseItemBean>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder as a QPublicCourseItemHolder, so this
        // non-null cast matches.
        val holder = holder as QPublicCourseItemHolder
        holder.bind(items[position])
        // The listener captures the bind-time position; notifyDataSetChanged in updateData rebinds
        // all rows, so positions stay aligned with items.
        holder.itemView?.setOnClickListener({
            handleItemClick(position, it)
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return QPublicCourseItemHolder(parent)
    }
}
