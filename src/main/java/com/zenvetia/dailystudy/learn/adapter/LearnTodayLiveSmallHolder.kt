/*
 * Narrower variant of the live-course row: it binds the same content as LearnTodayLiveBigHolder,
 * then fixes the row width to 295 dp, converted to pixels for the parent's display.
 */
package com.zenvetia.dailystudy.learn.adapter

import android.view.ViewGroup
import app.common.DensityUtils
import course.CourseItemEntity

class LearnTodayLiveSmallHolder(
    private var parent2: ViewGroup,
    allowUnlock: Boolean
) : LearnTodayLiveBigHolder(parent2, allowUnlock) {

    override fun bind(entity: CourseItemEntity) {
        super.bind(entity)
        binding.root.layoutParams = (binding.root.layoutParams).also {
            it.width = DensityUtils.dpToPx(parent2.context, 295f).toInt()
        }
    }
}
