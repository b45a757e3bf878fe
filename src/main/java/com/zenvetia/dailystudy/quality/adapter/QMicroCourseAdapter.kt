/*
 * Lists micro courses in a RecyclerView and forwards taps to an optional caller-supplied callback
 * while logging each tap. updateData swaps the list, and every row is rebound. onBindViewHolder
 * gives each row a click listener that holds its position, and handleItemClick uses that position
 * to read the id from the current list. setOnItemClickListener may be called before or after data
 * arrives.
 */
package com.zenvetia.dailystudy.quality.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.quality.entity.QMicroCourseItemBean

class QMicroCourseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setOnItemClickListener is called; until then a tap is only logged.
     */
    private var itemClickListener: ((Int?) -> Unit)? = null

    private var items: List<QMicroCourseItemBean> = arrayListOf()

    private fun handleItemClick(position: Int, v: View?) {
        // The id may be null and is passed on as null; in the log array a null id becomes the text
        // "null" through Kotlin's nullable toString.
        itemClickListener?.invoke((items[position] as QMicroCourseItemBean)?.id)
        StatisticsHelper.recordActions(
            "click_play_freevideo",
            "discovery_page",
            arrayOf((items[position] as QMicroCourseItemBean)?.id.toString())
        )
    }

    fun setOnItemClickListener(onItemClick: (Int?) -> Unit) {
        itemClickListener = onItemClick
    }

    /**
     * This keeps a reference to the given list without copying and redraws every row.
     */
    fun updateData(newItems: List<QMicroCourseItemBean>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates QMicroCourseItemHolder, so this cast matches every
        // holder this adapter receives.
        val holder = holder as QMicroCourseItemHolder?
        holder?.bind(items[position])
        // The position captured here stays valid because updateData triggers notifyDataSetChanged,
        // which rebinds every row with fresh positions.
        holder?.itemView?.setOnClickListener({ v -> this.handleItemClick(position, v) })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return QMicroCourseItemHolder(parent)
    }
}
