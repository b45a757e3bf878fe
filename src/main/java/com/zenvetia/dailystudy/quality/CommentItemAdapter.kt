/*
 * Shows CommentItemEntity rows in a RecyclerView through BaseRecyclerAdapter's real-count, create
 * and bind hooks. Each row binds an image, a name, a star rating, a formatted time, tags split
 * from a comma string into a nested flexbox list, and the comment text. setItems swaps the whole
 * list and redraws every row.
 */
package com.zenvetia.dailystudy.quality

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.dailystudy.quality.entity.CommentItemEntity
import com.zenvetia.module.dailylogic.databinding.CourseDetailCommentItemBinding

class CommentItemAdapter(private var list: List<CommentItemEntity>): BaseRecyclerAdapter<CommentItemAdapter.ViewHolder>() {

    override fun getRealItemCount(): Int = list.size

    override fun onCreateRealViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // parent must be non-null here. attachToRoot is false because RecyclerView attaches the
        // row itself.
        val binding = CourseDetailCommentItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindRealViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(list[position])
    }

    //设置选项
    fun setItems(list: List<CommentItemEntity>) {
        this.list = list
        // Every row is rebound because there is no diffing between the old and new lists.
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: CourseDetailCommentItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(entity: CommentItemEntity) {
            binding.c.setImageURI(entity.headImg ?: "")
            binding.g.text = entity.nickName
            //星级打分
            val star = entity.getStarScore(entity.starRate ?: 0)
            if(star >= 4.8) {
                binding.d.setScore(5, false)

            } else if( star >= 4.5) {
                binding.d.setScore(4, true)

            } else {
                binding.d.setScore(4, false)

            }

            binding.f.text = TimeUtils.formatTime(entity.createTime ?: 0L)
            // A null tabContent hides the tag list. An empty string splits into one empty element,
            // so the list stays visible in that case.
            val tabContents = entity.tabContent?.split(",")
            binding.b.isVisible = tabContents != null && tabContents.isNotEmpty()
            if(tabContents != null && tabContents.isNotEmpty()) {
                // A fresh layout manager and adapter are set on each bind, so a recycled holder
                // never keeps the tags of an earlier row.
                binding.b.layoutManager = FlexboxLayoutManager(binding.root.context)
                val commentTagAdapter = CommentItemTagAdapter(tabContents)
                binding.b.adapter = commentTagAdapter
            }

            binding.e.text = entity.evaluateContent

        }
    }

}
