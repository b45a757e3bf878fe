/*
 * A subject row with no course list: bind only copies the item's title into the heading of the
 * subject-empty layout.
 */
package com.zenvetia.course.newquestionlibrary.mistakencollection.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.zenvetia.course.CourseIds
import com.zenvetia.course.CourseLayouts
import com.zenvetia.course.entity.MistakeCourseUIInterface

public class SubjectEmptyHolder(private val parent: ViewGroup)
    : MistakeBaseHolder<MistakeCourseUIInterface>(LayoutInflater.from(parent.context).inflate(CourseLayouts.item_mistake_subject_empty, parent, false)) {
    override fun bind(t: MistakeCourseUIInterface) {
        (itemView.findViewById(CourseIds.mistake_title) as TextView).text = t.title
    }

}
