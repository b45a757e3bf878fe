/*
 * Holder that wraps an inflated LearnEmptyLayoutBinding with no logic of its own; create builds it
 * from the parent's inflater.
 */
package com.zenvetia.dailystudy.quality.view.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.LearnEmptyLayoutBinding
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils

class NoDataHolder(val binding: LearnEmptyLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): NoDataHolder {
            // The false flag leaves attaching to RecyclerView, which would fail if the view
            // already had a parent.
            val binding =
                LearnEmptyLayoutBinding.inflate(
                    LayoutInflaterUtils.getLayoutInflater(parent),
                    parent,
                    false
                )
            return NoDataHolder(binding)
        }
    }
}
