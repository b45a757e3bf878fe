/*
 * Shows today's live courses in a RecyclerView, binding each CourseItemEntity through
 * LearnTodayLiveBigHolder or its narrower subclass. setData replaces the list and redraws every
 * row. getItemViewType picks a holder kind from the list size, and onCreateViewHolder maps type 0
 * to the big holder and any other type to the small one. Row taps go to the CourseClickListener
 * given to setListener.
 */
package com.zenvetia.dailystudy.learn.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import course.CourseItemEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.adapter.FreeCourseAdapter.CourseClickListener

class LearnTodayLiveRvAdapter(private var context: Context, private var compact: Boolean = false, ) : RecyclerView.Adapter<LearnTodayLiveBigHolder>() {

    /**
     * Null until setData runs, and getItemCount then reports 0, so no row is bound and getItem's
     * non-null assertion is not reached.
     */
    private var items: List<CourseItemEntity>? = null
    private var listener: CourseClickListener? = null

    private fun getItem(position: Int): CourseItemEntity {
        return items!![position]
    }

    /**
     * Passes the entity at position to the listener only when the list is non-empty; with no
     * listener set, the tap does nothing.
     */
    private fun handleItemClick(position: Int, view: View) {
        if (!items.isNullOrEmpty() && items!![position] != null) {
            listener?.onCourseClick(items!![position])
        }
    }

    override fun onBindViewHolder(holder: LearnTodayLiveBigHolder, position: Int) {
        holder.bind(getItem(position))
        // The listener is replaced on every bind, so a recycled row reports the position it was
        // last bound to.
        holder.binding.root.setOnClickListener {
            handleItemClick(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearnTodayLiveBigHolder {
        return if (viewType == 0) LearnTodayLiveBigHolder(
            parent,
            compact
        ) else LearnTodayLiveSmallHolder(parent, compact)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    // More than one item switches every row to the narrower holder
    override fun getItemViewType(position: Int): Int {
        // For example, three items give type 1 for every row, so each row uses
        // LearnTodayLiveSmallHolder; a single item gives type 0 and the big holder.
        return if ((items?.size ?: 0) > 1) 1 else 0
    }

    fun setListener(listener: CourseClickListener?) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<CourseItemEntity>?) {
        items = data
        // A full refresh is needed because every row's view type depends on the total count, which
        // setData can change.
        notifyDataSetChanged()
    }

    companion object
}
