package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.module.bbs.databinding.AdapterPostEmptyBinding

/** The row a list shows when it has nothing: a picture and a notice. */
class ListEmptyViewHolder(private val binding: AdapterPostEmptyBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setEmptyText(text: String?) {
        binding.tvEmpty.text = text
    }

    fun bind(notice: String?) = setEmptyText(notice)

    fun bind(notice: String?, @DrawableRes icon: Int) {
        setEmptyText(notice)
        binding.ivEmpty.setImageResource(icon)
    }

    companion object FACTORY {
        /** A row of the given height (the layout's own when 0 or less) on the given background. */
        fun create(inflater: LayoutInflater, parent: ViewGroup, height: Int = 0, backgroundColor: Int? = null): ListEmptyViewHolder {
            val binding = AdapterPostEmptyBinding.inflate(inflater, parent, false)
            if (height > 0) binding.root.layoutParams = binding.root.layoutParams.apply { this.height = height }
            backgroundColor?.let { binding.root.setBackgroundColor(it) }
            return ListEmptyViewHolder(binding)
        }

        fun createEmptyViewHolder(inflater: LayoutInflater, parent: ViewGroup) = create(inflater, parent)
    }
}
