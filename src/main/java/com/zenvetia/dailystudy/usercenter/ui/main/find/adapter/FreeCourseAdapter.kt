/*
 * Lists free courses under an optional header view at position 0, so every adapter position after
 * the header maps one lower into courseList. Course rows are LiveCourseViewHolder instances that
 * can ask the adapter to redraw a position through refreshItem. Their clicks are forwarded to a
 * CourseClickListener.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.FreeCourseItemBinding
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.dailystudy.learn.adapter.LearnTodayLiveCourseHolder
import course.CourseItemEntity

class FreeCourseAdapter : BaseRecyclerAdapter<LearnTodayLiveCourseHolder>() {
    private var courseList = emptyList<CourseItemEntity>()
    private var listener: CourseClickListener? = null
    private var headerView: View? = null

    /**
     * Reports an insertion at position 0 on every call, whatever the previous header was and even
     * when the new one is null.
     */
    fun setHeaderView(headerView: View?) {
        this.headerView = headerView
        notifyItemInserted(0)
    }

    fun setCourseClickListener(onItemClickListener: CourseClickListener) {
        this.listener = onItemClickListener
    }

    fun setCourseList(courseList: List<CourseItemEntity>) {
        this.courseList = courseList
        notifyDataSetChanged()
    }

    /**
     * The header adds one row: five courses with a header give six items.
     */
    override fun _getItemCount(): Int {
        return if (headerView != null) {
            courseList.size + 1
        } else {
            courseList.size
        }
    }

    /**
     * View type 0 only marks the header at position 0; every course row is type 1.
     */
    override fun _getItemViewType(position: Int): Int {
        return if (headerView != null && position == 0) 0 else 1
    }

    override fun _onCreateViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The header view is wrapped directly instead of being inflated, so the same View instance
        // backs the header row.
        return if (viewType == 0 && headerView != null) {
            LearnTodayLiveCourseHolder(headerView!!)
        } else {
            val binding = FreeCourseItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
            LiveCourseViewHolder(binding, ::refreshItem)
        }
    }

    override fun _onBindViewHolder(holder: LearnTodayLiveCourseHolder?, position: Int) {
        // The header row has no course data to bind.
        if (getItemViewType(position) == 0) return

        // With a header, layoutPosition 3 gives realPosition 2, which is the third course.
        val realPosition = getRealPosition(holder)

        holder?.bind(courseList[realPosition], realPosition)
        // Both handlers capture realPosition at bind time, so they use the course that was there
        // when the row was last bound.
        holder?.getContentView()?.setOnClickListener {
            listener?.onCourseClick(courseList[realPosition])
        }
        // A tap on itemRoot is reported as onCourseLongClick.
        holder?.itemRoot?.setOnClickListener {
            listener?.onCourseLongClick(courseList[realPosition])
        }
    }

    // Position within the course list, skipping the header row when one is set.
    private fun getRealPosition(holder: RecyclerView.ViewHolder?): Int {
        // A null holder counts as position 0.
        var position = holder?.layoutPosition ?: 0
        if (headerView != null) {
            position--
        }
        return position
    }

    /**
     * This is handed to each course holder as a function reference so the holder can redraw one
     * adapter position.
     */
    private fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

    interface CourseClickListener {

        fun onCourseClick(item: CourseItemEntity)
        fun onCourseLongClick(item: CourseItemEntity)
    }

    companion object
}
