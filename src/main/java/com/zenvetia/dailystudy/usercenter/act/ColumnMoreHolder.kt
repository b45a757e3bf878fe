/*
 * Holds one column row, filling the title, cover image and a user-likes strip from a
 * RecommendColumnBean; create inflates the row layout against the parent without attaching it.
 */
package com.zenvetia.dailystudy.usercenter.act

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ColumnListItemViewBinding
import com.zenvetia.calligraphy.ui.bbs.column.UserLikeAdapter
import com.zenvetia.calligraphy.ui.bbs.column.bean.RecommendColumnBean
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils

class ColumnMoreHolder(val binding: ColumnListItemViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The likes strip is hidden when the user list is null or empty; otherwise each bind installs
     * a fresh UserLikeAdapter and starts polling, which the adapter stops in onViewRecycled.
     */
    fun bind(item: RecommendColumnBean) {
        binding.columnTitle.text = item.columnTopic
        binding.courseImg.setImageURI(item.pic)
        val userList = item.userList

        binding.userLikes.visibility =
            if (userList.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!userList.isNullOrEmpty()) {
            val adapter = UserLikeAdapter()
            binding.userLikes.adapter = adapter
            adapter.setList(item.userList)
            adapter.notifyDataSetChanged()
            binding.userLikes.startPolling()
        }
    }

    companion object {
        fun create(parent: ViewGroup): ColumnMoreHolder {
            val inflater = LayoutInflaterUtils.from(parent)
            val binding = ColumnListItemViewBinding.inflate(inflater, parent, false)
            return ColumnMoreHolder(binding)
        }
    }
}
