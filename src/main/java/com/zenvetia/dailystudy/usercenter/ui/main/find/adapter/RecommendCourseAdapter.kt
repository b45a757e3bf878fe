/*
 * Shows recommended courses as cards in a RecyclerView and opens a course detail screen when a
 * card is tapped. setCourseList swaps in a new list and redraws every row. Each ViewHolder fills
 * its card from one entity and sends clicks to openCourseDetail, which logs a statistics event and
 * picks the detail activity by item type.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.TopicRecommendCourseItemBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.dailystudy.usercenter.entity.RecommendCourseEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.BFCourseDetailActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.CourseDetailActivity

class RecommendCourseAdapter(private val context: Context): BaseRecyclerAdapter<RecommendCourseAdapter.ViewHolder>() {
    private val layoutInflater = LayoutInflater.from(context)

    /**
     * The list starts empty, so the item count is 0 until setCourseList is called.
     */
    private var courseList  = emptyList<RecommendCourseEntity>()

    override fun getAdapterItemCount(): Int {
        return courseList.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TopicRecommendCourseItemBinding.inflate(layoutInflater,parent,false)
        return ViewHolder(binding)
    }

    override fun onBindAdapterViewHolder(holder: ViewHolder?, position: Int) {
        // A null holder is skipped instead of being bound.
        holder?.bindEntity(courseList[position])
    }

    fun setCourseList(courseList  : List<RecommendCourseEntity>){
        this.courseList = courseList
        // The list reference is kept as given and the whole dataset is redrawn, with no per-item
        // change notices.
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding:TopicRecommendCourseItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindEntity(entity: RecommendCourseEntity){
            binding.classTypeText.text = entity.classType
            binding.courseNameText.text = entity.itemName
            binding.priceText.text = entity.itemPrince
            // The avatar row is hidden when teacherInfos is null or empty. Missing head image URLs
            // become empty strings.
            if (entity.teacherInfos.isNullOrEmpty()) {
                binding.teacherAvatars.visibility = View.GONE
            } else {
                binding.teacherAvatars.visibility = View.VISIBLE
                binding.teacherAvatars.setAvatarUrls(entity.teacherInfos.map { it.teacherHeadImg.orEmpty() })
            }

            // Tags arrive as one comma-separated string. For example, "a,b,c" splits into three
            // tags, and only a and b are shown.
            val tags = entity.tags?.split(",")
            if (tags.isNullOrEmpty()) {
                binding.tagsView.visibility = View.GONE
            } else {
                binding.tagsView.visibility = View.VISIBLE
                // show at most two tags
                binding.tagsView.setTags(if (tags.size > 2) tags.subList(0, 2) else tags)
            }

            binding.root.setOnClickListener {
                openCourseDetail(entity)
            }
        }

    }

    private fun openCourseDetail(course: RecommendCourseEntity) {
        // The click is recorded before navigation, with itemNo as the event value.
        StatisticsHelper.recordAction("click_course_card", "discovery_financialpage", course.itemNo.toString())
        // Only itemType "BF" opens BFCourseDetailActivity, passing groupId, itemNo, imageUrl and
        // 0.0. Every other type opens CourseDetailActivity with itemNo alone.
        if (course.itemType == "BF") {
            context.startActivity(
                BFCourseDetailActivity.createIntent(
                    context,
                    course.groupId, course.itemNo, course.imageUrl, 0.0
                )
            )
        } else {
            context.startActivity(
                CourseDetailActivity.createIntent(context, course.itemNo)
            )
        }
    }
}
