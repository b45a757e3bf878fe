/*
 * A subject section row. bind writes the item's title and gives the nested RecyclerView a new
 * MistakeInnerContentAdapter over the item's course list, passing type through.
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

/**
 * Declared open so SubjectHidenTitleHolder can reuse this bind and then hide the title.
 */
open class SubjectTitleHolder(private val parent: ViewGroup, private var type: String)
    : MistakeBaseHolder<MistakeCourseUIInterface>(LayoutInflater.from(parent.context).inflate(CourseLayouts.item_mistake_subject_wrapper, parent, false)) {

    override fun bind(t: MistakeCourseUIInterface) {
        (itemView.findViewById(CourseIds.mistake_title) as TextView).text = t.title
        // Building a new adapter on each bind keeps a recycled row from showing another item's
        // courses.
        val adapter = MistakeInnerContentAdapter(itemView.context, t, type)
        adapter.setList(t.courseList)
        (itemView.findViewById(CourseIds.item_mistake_recyclerview) as RecyclerView).adapter = adapter
    }

}
