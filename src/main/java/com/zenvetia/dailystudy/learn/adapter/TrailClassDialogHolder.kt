/*
 * Draws one trial-class row in a selection dialog from a LearnTrailClassBean; the selected class
 * is passed in by the caller rather than read from the bean. The status shown depends on expired,
 * and selection depends on classId equality.
 */
package com.zenvetia.dailystudy.learn.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import app.res.StringResources
import app.resources3.LearnStringRes
import com.zenvetia.appblogic.databinding.ItemCoursePackageSelectedBinding
import com.zenvetia.dailystudy.learn.entity.LearnTrailClassBean

open class TrailClassDialogHolder(
    private var parent: ViewGroup,
    private val binding: ItemCoursePackageSelectedBinding = ItemCoursePackageSelectedBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ),
) : RecyclerView.ViewHolder(binding.root){

    fun bind(entity: LearnTrailClassBean, selectedClass: LearnTrailClassBean?){
        binding.tvTitle.text = entity.className
        binding.tvCategory.text = itemView.context.getString(StringResources.al_experience_course_category, entity.skuName)

        // This flag reads opposite to courseStatus in PublicClassDialogHolder: expired 1 shows the
        // expired label in #979EA7, and any other value shows in-progress in #FF4C38.
        binding.tvStatus.text = if (entity.expired == 1) itemView.context.getString(
            LearnStringRes.label_expired) else itemView.context.getString(StringResources.al_in_progress)
        binding.tvStatus.setTextColor(if (entity.expired == 1) Color.parseColor("#979EA7") else Color.parseColor("#FF4C38"))

        // Rows match by classId rather than object identity, so a selectedClass obtained apart
        // from the list still highlights its row. The background and the check icon use the same
        // test.
        binding.root.background = if (selectedClass?.classId == entity.classId) itemView.context.getDrawable(DrawableIds.bg_course_package_selected) else itemView.context.getDrawable(DrawableIds.bg_course_package_unselected)
        binding.ivSelected.visibility = if (selectedClass?.classId == entity.classId) View.VISIBLE else View.GONE
    }
}
