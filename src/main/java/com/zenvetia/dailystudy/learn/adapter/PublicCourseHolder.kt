/*
 * Binds a PublicClassSubBean as a video row in the shared live-course layout. It hides the status,
 * label, badge and info views, shows the play button, and fills in the title and a formatted
 * duration. Every visibility is set on each bind, so a recycled view keeps none of another row's
 * state.
 */
package com.zenvetia.dailystudy.learn.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import app.res.StringResources
import com.zenvetia.appblogic.databinding.LearnLiveCourseItemBinding
import com.zenvetia.dailystudy.learn.entity.PublicClassSubBean

open class PublicCourseHolder(
    private var parent: ViewGroup,
    private val binding: LearnLiveCourseItemBinding = LearnLiveCourseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PublicClassSubBean) {
        binding.statusView.visibility = View.GONE
        binding.labelView.visibility = View.GONE
        binding.tvTitle.text = item.title
        binding.badgeView.visibility = View.GONE
        binding.infoView.visibility = View.GONE
        binding.ivPlay.visibility = View.VISIBLE
        binding.ivPlay.setImageResource(DrawableIds.learn_play_video_btn)
        binding.tvDuration.text = itemView.context.getString(StringResources.al_public_course_duration, item.videoTimeStr)
        // infoView is set to GONE earlier in bind, so this condition is false and the divider is
        // hidden on every bind.
        binding.divider.visibility =
            if (binding.infoView.visibility == View.VISIBLE && binding.tvDuration.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }
}
