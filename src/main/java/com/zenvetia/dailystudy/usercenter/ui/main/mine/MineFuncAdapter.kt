package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.view.View
import android.view.ViewGroup
import com.zenvetia.appblogic.databinding.ItemMainMineBinding
import com.zenvetia.appblogic.databinding.ItemMessageUnreadMineBinding
import com.zenvetia.appblogic.databinding.ItemUpdateMainMineBinding
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.core.ui.BaseNoHeadRecyclerAdapter

/**
 * Builds one of three row layouts from each MineFuncType entry. onCreateViewHolder inflates the
 * binding for the view type, and the matching holder subclass fills it through bind. Every click
 * passes the row view and its bind-time position to callback.
 */
class MineFuncAdapter : BaseNoHeadRecyclerAdapter<MineFuncType, MineFuncBaseHolder>() {

    override fun onBindViewHolder(holder: MineFuncBaseHolder, position: Int) {
        holder.bind(getItem(position))
        holder.itemView.setOnClickListener {
            onItemClickListener(position, it, holder)
        }
    }

    /**
     * CLASS_GROUP and TEACHER give 3, the unread-message row; UPDATE gives 2; everything else
     * gives 1. These numbers must stay in step with onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            MineFuncType.CLASS_GROUP, MineFuncType.TEACHER -> 3
            MineFuncType.UPDATE -> 2
            else -> 1
        }
    }

    private fun onItemClickListener(position: Int, view: View, holder: MineFuncBaseHolder) {
        // Only the holder's itemView and the position reach the callback.
        callback?.onItemClick(holder.itemView, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineFuncBaseHolder {
        return when (viewType) {
            2 -> {
                val binding = ItemUpdateMainMineBinding.inflate(parent.getLayoutInflate(), parent, false)
                MineFuncUpdateHolder(binding)
            }
            3 -> {
                val binding = ItemMessageUnreadMineBinding.inflate(parent.getLayoutInflate(), parent, false)
                MineFuncMessageUnreadHolder(binding)
            }
            else -> {
                // View type 1, and any type not listed above, falls back to the plain row.
                val binding = ItemMainMineBinding.inflate(parent.getLayoutInflate(), parent, false)
                MineFuncHolder(binding)
            }
        }
    }
}
