/*
 * A semester section row. bind writes the item's title, then fills the nested RecyclerView with
 * the item's course list through a MistakeInnerContentAdapter that is also given type.
 */
package com.zenvetia.course.newquestionlibrary.mistakencollection.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvetia.course.CourseIds
import com.zenvetia.course.CourseLayouts
import com.zenvetia.course.entity.MistakeCourseUIInterface
import com.zenvetia.course.newquestionlibrary.mistakencollection.MistakeInnerContentAdapter

class SemesterTitleHolder(private val parent: ViewGroup, private var type: String)
    : MistakeBaseHolder<MistakeCourseUIInterface>(LayoutInflater.from(parent.context).inflate(CourseLayouts.item_mistake_semester_wrapper, parent, false)) {

    override fun bind(t: MistakeCourseUIInterface) {
        (itemView.findViewById(CourseIds.mistake_title) as TextView).text = t.title
        // A new adapter is built on every bind, so a recycled row never shows the previous item's
        // courses.
        val adapter = MistakeInnerContentAdapter(itemView.context, t, type)
        adapter.setList(t.courseList)
        val recyclerView = itemView.findViewById(CourseIds.item_mistake_recyclerview) as RecyclerView
        // Assigning the adapter replaces any adapter left from an earlier bind.
        recyclerView.adapter = adapter
    }

}
