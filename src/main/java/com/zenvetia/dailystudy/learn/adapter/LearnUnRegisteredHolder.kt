/*
 * Binds a recommended course the user has not enrolled in, and opens its detail screen on tap.
 * bind pads the course name with full-width spaces sized to the class type label, fills in price
 * and comma-separated tags, and attaches a click handler. onCourseCardClick records a statistics
 * action, then starts one of two detail activities depending on itemType.
 */
package com.zenvetia.dailystudy.learn.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.LearnUnregisteredItemBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.learn.entity.RecommendEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.BFCourseDetailActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.CourseDetailActivity

open class LearnUnRegisteredHolder(
    private var parent: ViewGroup,
    private val binding: LearnUnregisteredItemBinding = LearnUnregisteredItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ),
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(entity: RecommendEntity) {
        // Leading full-width spaces leave room for the class type label drawn over the name
        var name = ""
        // Branches are checked in order on the class type's length, with null counted as 0. For
        // example, a five-character type fails <= 3 and <= 4 and gets five spaces from the <= 6
        // branch; anything longer than 10 gets ten.
        when {
            entity.classType?.length ?: 0 <= 3 -> {
                name = "\u3000\u3000\u3000"
            }

            entity.classType?.length ?: 0 <= 4 -> {
                name = "\u3000\u3000\u3000\u3000"
            }

            entity.classType?.length ?: 0 <= 6 -> {
                name = "\u3000\u3000\u3000\u3000\u3000"
            }

            entity.classType?.length ?: 0 <= 10 -> {
                name = "\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000"
            }

            else -> {
                name = "\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000"
            }
        }
        binding.tvClassType.text = entity.classType
        binding.tvItemName.text = name +  entity.itemName
        binding.tvItemPrice.text = entity.itemPrince
        // Null tags give an empty list, while a string such as a,b gives two tags.
        binding.courseTags.setTags(entity.tags?.split(",")?.toMutableList() ?: mutableListOf())

        // Set on every bind so that a recycled row opens the entity it currently shows.
        itemView.setOnClickListener {
            onCourseCardClick(entity = entity, holder = this, view = it)
        }
    }

    private fun onCourseCardClick(entity: RecommendEntity, holder: LearnUnRegisteredHolder, view: View) {

        // The action is recorded before navigation, for both course kinds.
        StatisticsHelper.recordAction("click_course_card", "normalcourse_listpage", entity.itemNo)

        // Only an itemType of exactly BF goes to BFCourseDetailActivity, which also receives
        // groupId, imageUrl and a fixed 0.0. Any other value, null included, opens
        // CourseDetailActivity with itemNo alone.
        if (entity.itemType == "BF") {
            val intent = BFCourseDetailActivity.createIntent(
                context = holder.itemView.context,
                groupId = entity.groupId,
                itemNo = entity.itemNo,
                imageUrl = entity.imageUrl,
                0.0
            )
            holder.itemView.context.startActivity(intent)
        } else {
            val intent = CourseDetailActivity.createIntent(
                context = holder.itemView.context,
                itemNo = entity.itemNo
            )
            holder.itemView.context.startActivity(intent)
        }
    }
}
