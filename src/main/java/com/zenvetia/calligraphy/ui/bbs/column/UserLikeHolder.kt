/*
 * Wraps one inflated column user-like item layout in a RecyclerView holder, and an adapter calls
 * create with the parent to build each holder.
 */
package com.zenvetia.calligraphy.ui.bbs.column

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.module.bbs.databinding.ItemColumnUserLikeBinding

class UserLikeHolder(val binding: ItemColumnUserLikeBinding): RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): UserLikeHolder {
            // attachToRoot is false because RecyclerView attaches item views itself, and the
            // parent is passed only so layout params resolve.
            val binding: ItemColumnUserLikeBinding = ItemColumnUserLikeBinding.inflate(
                LayoutInflaterUtils.inflater(parent),
                parent,
                false
            )
            return UserLikeHolder(binding)
        }
    }
}
