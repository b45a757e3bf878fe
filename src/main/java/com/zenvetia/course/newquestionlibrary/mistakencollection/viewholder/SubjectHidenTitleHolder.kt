/*
 * A subject row whose inner course list still shows but whose heading is hidden; its list type is
 * always MISTAKE.
 */
package com.zenvetia.course.newquestionlibrary.mistakencollection.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvetia.course.CourseIds
import com.zenvetia.course.entity.MistakeCourseUIInterface
import com.zenvetia.course.newquestionlibrary.mistakencollection.HomeMistakeNCollectionActivity

class SubjectHidenTitleHolder(private val parent: ViewGroup)
    : SubjectTitleHolder(parent, HomeMistakeNCollectionActivity.types.MISTAKE) {
    override fun bind(t: MistakeCourseUIInterface) {
        // super.bind fills the title and inner list first; hiding the title afterwards removes
        // only the heading.
        super.bind(t)
        (itemView.findViewById(CourseIds.mistake_title) as TextView).visibility = View.GONE
    }

}
