/*
 * Lists point-earning tasks in a RecyclerView through BaseRecyclerAdapter's content hooks. The
 * adapter holds one task list that setTaskList replaces wholesale before redrawing every row. Each
 * holder fills a row from one entity and sends action-button clicks to onItemClick with the
 * clicked view and the entity. The holder is an inner class so that it can reach onItemClick.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.IntegralTaskItemBinding
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.dailystudy.usercenter.entity.IntegralTaskEntity
import app.res.DrawableIds
import app.res.StringResources

class IntegralTaskAdapter(list: List<IntegralTaskEntity>, val onItemClick: ((View, IntegralTaskEntity) -> Unit)?) :
    BaseRecyclerAdapter<IntegralTaskAdapter.IntegralTaskViewHolder>(){

    private var taskList: List<IntegralTaskEntity> = list

    /**
     * Counts only content rows; the base adapter supplies the content callbacks used below.
     */
    override fun getContentItemCount(): Int = taskList.size

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Assumes a non-null parent and throws otherwise.
        val inflater = LayoutInflater.from(parent!!.context)
        val binding = IntegralTaskItemBinding.inflate(inflater, parent, false)
        return IntegralTaskViewHolder(binding)
    }

    override fun onBindContentViewHolder(holder: IntegralTaskViewHolder?, position: Int) {
        holder?.bind(taskList[position])
    }

    fun setTaskList(taskList: List<IntegralTaskEntity>) {
        this.taskList = taskList
        // With no diffing, every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class IntegralTaskViewHolder(private val binding: IntegralTaskItemBinding): RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(entity: IntegralTaskEntity) {
            // A null icon is passed as an empty string.
            binding.taskIcon.setImageURI(entity.tplIcon ?: "")
            // taskType 0 shows the plain name; any other type shows an HTML title with progress.
            if (entity.taskType == 0) {
                binding.taskName.text = entity.tplName
            } else {
                // Progress is capped at the requirement, e.g. 5 done of 3 shows 3/3; the count is
                // gray at 0 (null counts as 0) and orange otherwise.
                binding.taskName.text = HtmlCompat.fromHtml(
                    itemView.context.getString(
                        StringResources.week_task_title,
                        entity.tplName ?: "",
                        if (entity.userComplete ?: 0 == 0) "#282828" else "#F06335",
                        if ((entity.userComplete ?: 0) > (entity.taskRequire ?: 0)) {
                            (entity.taskRequire ?: 0)
                        } else {
                            entity.userComplete ?: 0
                        },
                        entity.taskRequire ?: 0
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
            binding.taskDesc.text = "+${entity.availableIntegralAmount ?: 0}"
            binding.taskAmount.text = entity.tplMsg ?: ""
            // A null status is treated as 0; 0 and 1 share a style with different labels, 2 is
            // grayed out, and any other value leaves the button as the recycled row last had it.
            when(entity.receiveStatus ?: 0) {
                0 -> {
                    binding.taskAction.setBackgroundResource(DrawableIds.mine_nologin_bg)
                    binding.taskAction.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.taskAction.text = binding.root.context.getString(StringResources.integral_task_go)
                }
                1 -> {
                    binding.taskAction.setBackgroundResource(DrawableIds.mine_nologin_bg)
                    binding.taskAction.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.taskAction.text = binding.root.context.getString(StringResources.integral_task_next)
                }
                2 -> {
                    binding.taskAction.setBackgroundResource(DrawableIds.integral_task_button_done_bg)
                    binding.taskAction.setTextColor(Color.parseColor("#AAAAAA"))
                    binding.taskAction.text = binding.root.context.getString(StringResources.integral_task_done)
                }
            }
            // Reassigned on every bind so that the listener captures the entity now in this row.
            binding.taskAction.setOnClickListener { onItemClick?.invoke(it, entity) }
        }
    }

}
