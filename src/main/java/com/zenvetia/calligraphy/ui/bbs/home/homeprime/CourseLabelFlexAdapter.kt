/*
 * Shows a fixed list of course label strings in a RecyclerView. getDataCount takes the list size,
 * onCreateItemViewHolder inflates one label row per holder, and onBindItemViewHolder passes the
 * label at that position to ViewHolder.bind, which sets the text and records a statistics action.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.module.bbs.databinding.RecommendCourseLabelItemBinding

class CourseLabelFlexAdapter(
    private val labels: List<String>
) : BaseRecyclerAdapter<CourseLabelFlexAdapter.ViewHolder>() {

    override fun getDataCount(): Int = labels.size

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // parent is forced non-null here, and false leaves the row unattached so RecyclerView can
        // add it itself.
        val binding = RecommendCourseLabelItemBinding.inflate(
            LayoutInflater.from(parent!!.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindItemViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(labels[position])
    }

    class ViewHolder(
        private val binding: RecommendCourseLabelItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(label: String) {
            binding.labelText.text = label

            // This runs on every bind, so a label that is scrolled back into view or rebound is
            // recorded again.
            StatisticsHelper.recordAction("app83", "homepage", label)
        }
    }
}
