/*
 * Shows the view model's history as tappable keyword chips. The list is read straight from
 * history.value on each bind and count, and every change posted to history triggers a full
 * refresh. A tap writes the keyword into searchEvent, which the activity observes to record the
 * keyword and open the search.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.AdapterPaintingSearchInputKeyBinding

class PaintingSearchInputKeyAdapter(private val context: Context, private val viewModel: PaintingSearchInputViewModel) : RecyclerView.Adapter<PaintingSearchInputKeyAdapter.ViewHolder>() {
    inner class ViewHolder(private val binding: AdapterPaintingSearchInputKeyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(keyword: String?) {
            binding.tvKeyword.text = keyword
            binding.root.setOnClickListener {
                viewModel.searchEvent.value = keyword
                StatisticsHelper.logEvent("click_search_history_keywords", "pic_search_history_page", keyword)
            }
        }
    }

    private val inflater = LayoutInflater.from(context)

    init {
        // The context must also be a LifecycleOwner, such as the hosting activity, or this cast
        // throws.
        viewModel.history.observe(context as LifecycleOwner) {
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(viewModel.history.value?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return  ViewHolder(
            AdapterPaintingSearchInputKeyBinding.inflate(inflater, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // A null history shows no items.
        return viewModel.history.value?.size ?: 0
    }
}
