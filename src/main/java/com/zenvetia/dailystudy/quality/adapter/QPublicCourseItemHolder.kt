/*
 * Fills the QualityRvItemBinding card layout with a public course's cover, theme tag, member-free
 * tag, credit price, title, sign-up count and pay price. Visibility of the optional parts depends
 * on nullable fields and integer flags. It sets no click listener; QPublicCourseAdapter adds one
 * on each bind.
 */
package com.zenvetia.dailystudy.quality.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.AmountFormatter
import app.res.StringResources
import com.zenvetia.appblogic.databinding.QualityRvItemBinding
import com.zenvetia.dailystudy.quality.entity.QPublicCourseItemBean

internal class QPublicCourseItemHolder(
    private val parent: ViewGroup,
    private val mViewBinding: QualityRvItemBinding =
        QualityRvItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(mViewBinding.root) {

    fun bind(entity: QPublicCourseItemBean) {
        // Two fixed lines here, unlike the one-line title in the other holders that inflate this
        // layout, so public cards keep a steady height.
        mViewBinding.courseName.setMaxLines(2)
        mViewBinding.courseName.setMinLines(2)
        // 封面图
        mViewBinding.courseCover.setImageURI(entity.headImg)

        // 标签
        mViewBinding.courseSubtitle.text = entity.theme
        // Only a null theme hides the tag; an empty string leaves an empty tag visible.
        mViewBinding.courseSubtitle.visibility = if (entity.theme == null) View.GONE else View.VISIBLE

        // 价格区域
        mViewBinding.memberFreeTag.visibility = if (entity.memberFreeFlag == 1) View.VISIBLE else View.GONE
        // Only a switch value of exactly 1 shows the credit price; null or any other value hides
        // it.
        mViewBinding.creditPrice.visibility = if (entity.creditDeductionSwitch == 1) View.VISIBLE else View.GONE
        // The text is set even when hidden, so the view holds the current value if a later bind
        // makes it visible.
        mViewBinding.creditPrice.text =
            AmountFormatter.formatTwoDecimalsOptional(entity.creditPrice ?: 0.0)

        // 课程标题
        mViewBinding.courseName.text = entity.itemName

        // 报名人数
        val saleCount: Int = entity.saleCount ?: 0
        // Under 10000 the raw count is shown via al_apply_number; e.g. 15000 becomes 1.5 through
        // formatOneDecimal and goes into al_apply_number_format.
        mViewBinding.applyCount.text =
            if (saleCount < 10000) {
                itemView.context.getString(StringResources.al_apply_number,
                    saleCount)
            } else {
                val unit = AmountFormatter.formatOneDecimal(saleCount / 10000.0)
                itemView.context.getString(StringResources.al_apply_number_format, unit)
            }

        // 价格
        mViewBinding.coursePrice.text = AmountFormatter.formatTwoDecimalsOptional(entity.payPrice ?: 0.0)
    }
}
