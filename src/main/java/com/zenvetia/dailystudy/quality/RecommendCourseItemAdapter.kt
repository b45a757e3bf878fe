/*
 * Shows recommended courses in a RecyclerView through BaseRecyclerAdapter. Each row shows a
 * course-type label, the course name, a price or free label, the sign-up count and a cover image.
 * The holder maps courseType to a label and formats the count. Clicks pass the row's entity to
 * onItemClick. setCourseList replaces the whole list and triggers a full refresh.
 */
package com.zenvetia.dailystudy.quality

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res2.StringIds
import com.zenvetia.calligraphy.base.AppRuntime as CoreApplication
import com.zenvetia.calligraphy.utils.PriceFormatter
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.dailystudy.quality.entity.CourseDetailRecommendEntity
import com.zenvetia.module.dailylogic.databinding.CourseDetailRecommendItemBinding
import price.PriceUtils

class RecommendCourseItemAdapter(
    list: List<CourseDetailRecommendEntity>,
    private val onItemClick: (CourseDetailRecommendEntity) -> Unit,
) : BaseRecyclerAdapter<RecommendCourseItemAdapter.ViewHolder>() {

    /**
     * Replaced as a whole by setCourseList; the adapter never modifies this list.
     */
    private var courseList: List<CourseDetailRecommendEntity> = list

    override fun getDataCount(): Int {
       return courseList.size
    }

    /**
     * Requires a non-null parent, because parent!! supplies the inflater context.
     */
    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = CourseDetailRecommendItemBinding.inflate(
            LayoutInflater.from(parent!!.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun bindItemViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(courseList[position])
        // The listener is reset on every bind, so a recycled view never keeps the click target of
        // its previous row.
        holder?.itemView?.setOnClickListener{
            onItemClick.invoke(courseList[position])
        }
    }

    class ViewHolder(private val binding: CourseDetailRecommendItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The label is written into the name text but coloured transparent, so the visible name
         * starts after a blank gap as wide as the label plus one space.
         */
        private fun buildTitleSpan(labelText: String, nameText: String): SpannableStringBuilder {
            val builder = SpannableStringBuilder()
            builder.append(labelText)
            builder.append(" ")
            builder.append(nameText)
            builder.setSpan(ForegroundColorSpan(Color.TRANSPARENT), 0, labelText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return builder
        }

        /**
         * Counts of 10000 or more are divided by 10000 and suffixed with w. For example, 25000
         * becomes PriceFormatter's rendering of 2.5 followed by w, while 9999 stays "9999".
         */
        private fun formatNumber(number: Int): String {
            //处理报名人数的规则
            fun Int.getNumBerStr(): String {
                // This reads the captured number rather than the receiver, which gives the same
                // value because the function is only called on number.
                if (number >= 10000) {
                    return "${PriceFormatter.format(number.div(10000.0))}w"
                }

                return number.toString()
            }

            return number.getNumBerStr()
        }

        fun bind(data: CourseDetailRecommendEntity) {
            val courseTypeString =
                when (data.courseType) {
                    0 -> CoreApplication.getInstance().getContext().getString(StringIds.daily_experience_course)
                    1 -> CoreApplication.getInstance().getContext().getString(StringIds.open_class_title)
                    else -> CoreApplication.getInstance().getContext().getString(StringIds.daily_advanced_class)
                }
            binding.tvCourseType.text = courseTypeString
            binding.tvCourseName.text = buildTitleSpan(courseTypeString, data.courseName)
            // Only a price of exactly 0.0 counts as free: the unit view shows the free label and
            // the price view is hidden. Any other value restores visibility, which a recycled row
            // needs.
            if (data.price == 0.0) {
                binding.tvPriceUnit.text = CoreApplication.getInstance().getContext().getString(StringIds.daily_limit_time_free)
                binding.tvPrice.visibility = View.GONE
            } else {
                binding.tvPriceUnit.text = "¥"
                binding.tvPrice.visibility = View.VISIBLE
                binding.tvPrice.text = PriceUtils.formatPrice(data.price)
            }

            binding.tvSignUp.text = formatNumber(data.number) + CoreApplication.getInstance().getContext().getString(StringIds.daily_sign_up_txt)
            binding.ivCover.setImageURI(data.coverPic)
        }
    }

    fun setCourseList(list: List<CourseDetailRecommendEntity>) {
        courseList = list
        // Full refresh, because no diff is computed between the old list and the new one.
        notifyDataSetChanged()
    }
}
