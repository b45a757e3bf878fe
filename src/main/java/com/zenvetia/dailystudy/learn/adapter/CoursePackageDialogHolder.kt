/*
 * Binds one row of the course-package selection list. It shows the class name and fixed type and
 * status texts, and marks the row as selected when its entity equals the selected one. By default
 * the binding is inflated against the parent without being attached. The class and bind are open
 * so subclasses can change the row.
 */
package com.zenvetia.dailystudy.learn.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ItemCoursePackageSelectedBinding
import com.zenvetia.dailystudy.learn.entity.ValidOrderEntity
import app.res2.StringIds
import app.res.DrawableIds
import app.res.StringResources

open class CoursePackageDialogHolder(private var parent: ViewGroup,
                                     private val mViewBinding: ItemCoursePackageSelectedBinding =
                                             ItemCoursePackageSelectedBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    : RecyclerView.ViewHolder(mViewBinding.root) {

    open fun bind(entity: ValidOrderEntity, selectedEntity: ValidOrderEntity?) {
        mViewBinding.tvName.text = entity.className
        // Type and status come from fixed string resources, not from the entity.
        mViewBinding.tvType.text = itemView.context.getString(StringIds.formal_txt)
        mViewBinding.tvStatus.text = itemView.context.getString(StringResources.al_in_progress)

        // Uses ==, so ValidOrderEntity's equals decides the match; a null selectedEntity leaves
        // every row unselected.
        mViewBinding.root.background = if (selectedEntity == entity) itemView.context.getDrawable(DrawableIds.bg_course_package_selected)
        else itemView.context.getDrawable(DrawableIds.bg_course_package_unselected)
        mViewBinding.selectedMark.visibility = if (selectedEntity == entity) View.VISIBLE else View.GONE
    }
}
