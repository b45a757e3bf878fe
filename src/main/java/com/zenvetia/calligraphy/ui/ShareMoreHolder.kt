/*
 * Row view holder for the share-target list: create inflates one item layout, and bind fills its
 * icon and label from a ShareTarget.
 */
package com.zenvetia.calligraphy.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.layoutInflater
import com.zenvetia.module.core.databinding.DialogPostMoreShareItemBinding

class ShareMoreHolder(val binding: DialogPostMoreShareItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * attachToRoot is false because RecyclerView adds row views to itself.
         */
        fun create(parent: ViewGroup) = DialogPostMoreShareItemBinding.inflate(layoutInflater(parent), parent, false).let {
            ShareMoreHolder(it)
        }
    }

    fun bind(type: ShareTarget) {
        binding.ivIcon.setImageResource(type.itemImgRes)
        binding.tvName.text = type.itemName
    }
}
