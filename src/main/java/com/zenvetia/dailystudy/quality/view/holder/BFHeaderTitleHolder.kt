/*
 * Holder for a title row that only inflates and exposes its binding, so any text or click handling
 * is set by whoever binds it.
 */
package com.zenvetia.dailystudy.quality.view.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.LearnNewTrilaBfTitleBinding
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils

class BFHeaderTitleHolder(val binding: LearnNewTrilaBfTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): BFHeaderTitleHolder {
            // Inflating against parent without attaching keeps its layout params valid for
            // RecyclerView.
            val binding =
                LearnNewTrilaBfTitleBinding.inflate(
                    LayoutInflaterUtils.getLayoutInflater(parent),
                    parent,
                    false
                )
            return BFHeaderTitleHolder(binding)
        }
    }
}
