/*
 * Binds one recommended column card: its title, cover image and a strip of liked users. When the
 * user list has items, the strip gets a new UserLikeAdapter and starts auto-scrolling.
 */
package com.zenvetia.calligraphy.ui.bbs.column

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.ui.bbs.column.bean.RecommendColumnBean
import com.zenvetia.calligraphy.utils.layoutInflater
import com.zenvetia.module.bbs.databinding.RecommendColumnItemViewBinding

class RecoColumnHolder(val binding: RecommendColumnItemViewBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RecommendColumnBean, isHeader: Boolean) {
        // The adapter passes its fromHomepage flag as isHeader.
        binding.columnTitle.visibility = if (isHeader) View.VISIBLE else View.GONE
        binding.columnTitle.text = item.columnTopic
        binding.courseImg.setImageURI(item.pic)
        if (item.userList.isNullOrEmpty()) {
            binding.userLikes.visibility = View.GONE
        } else {
            binding.userLikes.visibility = View.VISIBLE
        }
        item.userList?.apply {
            // A fresh adapter on every bind; startPolling stops any earlier loop on this strip
            // before posting again, and the adapter's onViewRecycled stops it when the row is
            // recycled.
            if (isNotEmpty()) {
                val adapter = UserLikeAdapter()
                binding.userLikes.adapter = adapter
                adapter.setList(item.userList)
                adapter.notifyDataSetChanged()
                binding.userLikes.startPolling()
            }
        }

    }

    companion object {
        fun create(parent: ViewGroup): RecoColumnHolder {
            return RecoColumnHolder(RecommendColumnItemViewBinding.inflate(android.view.LayoutInflater.from(parent.context), parent, false))
        }
    }

}
