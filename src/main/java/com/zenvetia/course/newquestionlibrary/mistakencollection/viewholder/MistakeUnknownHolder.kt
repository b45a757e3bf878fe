/*
 * A fallback row that inflates the unknown-type layout. bind ignores the item, so every row of
 * this kind looks the same.
 */
package com.zenvetia.course.newquestionlibrary.mistakencollection.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.zenvetia.course.CourseLayouts
import com.zenvetia.course.entity.MistakeCourseUIInterface

class MistakeUnknownHolder(private val parent: ViewGroup)
    : MistakeBaseHolder<MistakeCourseUIInterface>(LayoutInflater.from(parent.context).inflate(CourseLayouts.item_type_unkonow, parent, false)) {
    override fun bind(t: MistakeCourseUIInterface) {

    }

}
