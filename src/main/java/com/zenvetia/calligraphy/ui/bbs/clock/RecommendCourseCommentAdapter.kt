package com.zenvetia.calligraphy.ui.bbs.clock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.module.bbs.databinding.RecommendCourseCommentItemBinding

/**
 * The comments of a recommended course, one line each, in an AutoPollRecyclerView that moves on
 * one item at a time: the list is endless and positions wrap around the comments.
 */
class RecommendCourseCommentAdapter(
    private val comments: List<String>
) : RecyclerView.Adapter<RecommendCourseCommentAdapter.ViewHolder>() {

    class ViewHolder(val binding: RecommendCourseCommentItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        RecommendCourseCommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.commentText.text = comments[position % comments.size]
    }

    override fun getItemCount() = if (comments.isEmpty()) 0 else Int.MAX_VALUE
}
