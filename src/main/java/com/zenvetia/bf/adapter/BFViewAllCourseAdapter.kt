/*
 * Shows a list of course entities as rows. setData replaces the adapter's own copy of the list and
 * redraws it. Each holder finds its two text views once, and onBindViewHolder copies the entity's
 * name and time into them by position.
 */
package com.zenvetia.bf.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.bf.R
import com.zenvetia.bf.entity.BFViewAllCourseEntity

/** The lessons of the "all free lessons" dialog, one row each: the lesson's name and its time. */
class BFViewAllCourseAdapter : RecyclerView.Adapter<BFViewAllCourseAdapter.ViewHolder>() {

    private val courses = ArrayList<BFViewAllCourseEntity>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_course_name)
        val time: TextView = view.findViewById(R.id.tv_course_time)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<BFViewAllCourseEntity>) {
        // Clearing and then copying means the adapter keeps its own list. Later additions to or
        // removals from the caller's list do not show until setData runs again.
        courses.clear()
        courses.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.bf_item_view_all_free_course, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = courses[position].courseName
        holder.time.text = courses[position].courseTime
    }

    override fun getItemCount() = courses.size
}
