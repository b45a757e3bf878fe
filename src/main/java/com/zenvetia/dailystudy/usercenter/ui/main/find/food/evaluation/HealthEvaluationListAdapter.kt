/*
 * Shows evaluation titles in plain TextViews, one per item. updateList swaps in a new list and
 * rebinds every row, and each bind sets a click listener that passes that row's item to onClick.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.EvaluationItemEntity

/** The other evaluations, a row each with its title; a tapped row goes to onClick. */
class HealthEvaluationListAdapter(
    private var list: List<EvaluationItemEntity>,
    private val onClick: (EvaluationItemEntity) -> Unit
) : RecyclerView.Adapter<HealthEvaluationListAdapter.Holder>() {

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    fun updateList(list: List<EvaluationItemEntity>) {
        this.list = list
        /**
         * Rebinds every row, since no per-item difference is worked out.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Padding is given in pixels, so it looks smaller on denser screens.
        setPadding(32, 32, 32, 32)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.title.text = item.title
        // The listener is set again on every bind, so a recycled view reports the item it now
        // shows.
        holder.title.setOnClickListener { onClick(item) }
    }
}
