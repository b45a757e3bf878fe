/*
 * Renders one advanced course card and turns a tap on it into a detail-screen launch plus an
 * analytics event. bind fills the QualityRvItemBinding layout from a QAdvanceCourseItemBean and
 * then installs a click listener that captures that same bean. Each rebind replaces the previous
 * listener, so a tap always reports the item most recently bound to this holder.
 */
package com.zenvetia.dailystudy.quality.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.AmountFormatter
import app.res.StringResources
import com.zenvetia.appblogic.databinding.QualityRvItemBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.quality.NewCourseDetailActivity
import com.zenvetia.dailystudy.quality.entity.QAdvanceCourseItemBean

internal class QAdvanceCourseItemHolder(
    private val parent: ViewGroup,
    private val mViewBinding: QualityRvItemBinding =
        QualityRvItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(mViewBinding.root) {

    private fun onCardClick(entity: QAdvanceCourseItemBean, view: View) {
        val context: Context = parent.context
        // A missing id becomes the string "0", so the detail screen is still started instead of
        // the tap being ignored; the literal "3" is passed through unchanged.
        val courseId = entity.id ?: "0"
        NewCourseDetailActivity.start(context, courseId, "3")
        StatisticsHelper.recordAction(
            "click_formal_course_card",
            "course_center_page",
            entity.itemNo
        )
    }

    fun bind(entity: QAdvanceCourseItemBean) {
        // Min and max are both set to one, so the title takes exactly one line whatever the name
        // length.
        mViewBinding.courseName.setMaxLines(1)
        mViewBinding.courseName.setMinLines(1)
        mViewBinding.courseCover.setImageURI(entity.realPic)
        mViewBinding.courseName.text = entity.itemName
        mViewBinding.courseSubtitle.text = entity.skuName
        mViewBinding.coursePrice.text = AmountFormatter.formatTwoDecimalsOptional(entity.price ?: 0.0)
        val signUpCount = entity.signUpCount ?: 0
        // Counts below 10000 go straight into al_apply_number; larger ones are scaled, e.g. 12345
        // becomes 1.2345 before formatOneDecimal, and fed to al_apply_number_format.
        mViewBinding.applyCount.text =
            if (signUpCount < 10000) {
                itemView.context.getString(StringResources.al_apply_number,
                    signUpCount
                )
            } else {
                val unit = AmountFormatter.formatOneDecimal(signUpCount / 10000.0)
                itemView.context.getString(StringResources.al_apply_number_format, unit)
            }
        // The lambda captures the bean passed to this bind call, so a recycled holder never
        // reports a stale item.
        itemView.setOnClickListener { v -> onCardClick(entity, v) }
    }
}
