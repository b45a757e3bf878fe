/*
 * View holder for one inflated layout; its binding is public so the adapter can fill the views
 * directly.
 */
package com.zenvetia.dailystudy.quality.view.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.LearnNewTrilaAdBinding
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils

class ADHolder(val binding: LearnNewTrilaAdBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): ADHolder {
            val binding =
                LearnNewTrilaAdBinding.inflate(LayoutInflaterUtils.getLayoutInflater(parent), parent, false)
            return ADHolder(binding)
        }
    }
}
