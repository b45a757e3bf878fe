/*
 * Draws one public-class row in a selection dialog from a PublicClassBean: the title, category
 * text built from skuName, a status label and colour, and a selected or unselected card. Status
 * and selection both come from integer flags on the bean, so the holder keeps no state of its own
 * between binds.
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
import com.zenvetia.dailystudy.learn.entity.PublicClassBean

open class PublicClassDialogHolder(
    private var parent: ViewGroup,
    private val binding: ItemCoursePackageSelectedBinding = ItemCoursePackageSelectedBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ),
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(entity: PublicClassBean) {
        binding.tvTitle.text = entity.totalTitle
        binding.tvCategory.text = itemView.context.getString(StringResources.al_public_course_category, entity.skuName)
        // courseStatus 1 shows the in-progress label in #FF4C38; any other value, null included,
        // shows the expired label in #979EA7.
        binding.tvStatus.text = if (entity.courseStatus == 1)
            itemView.context.getString(StringResources.al_in_progress) else itemView.context.getString(LearnStringRes.label_expired)
        binding.tvStatus.setTextColor(
            if (entity.courseStatus == 1) Color.parseColor("#FF4C38") else Color.parseColor(
                "#979EA7"
            )
        )

        // currentFlag 1 sets both the selected background and the visible check icon. Any other
        // value sets the unselected background and hides the icon with GONE.
        binding.root.background =
            if (entity.currentFlag == 1) itemView.context.getDrawable(
                DrawableIds.bg_course_package_selected)
            else itemView.context.getDrawable(DrawableIds.bg_course_package_unselected)
        binding.ivSelected.visibility = if (entity.currentFlag == 1) View.VISIBLE else View.GONE
    }
}
