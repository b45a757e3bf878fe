/*
 * Flattens the fund list into rows for a RecyclerView. Rows are either a label String for a title
 * row or a FundList for a fund row. submitList replaces every row and redraws the whole list.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.fund

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The fund list: a title row (the label) before each run of funds that share a label, then a row a
 * fund.
 */
class FundAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var rows: List<Any> = emptyList()

    fun submitList(list: List<FundList>) {
        val built = ArrayList<Any>()
        // Each label is compared only with the previous fund's. Labels A, A, B give rows "A",
        // fund, fund, "B", fund, and A, B, A gives three titles. A null label becomes an empty
        // title.
        list.forEachIndexed { index, fund ->
            if (index == 0 || fund.fundLabel != list[index - 1].fundLabel) built.add(fund.fundLabel.orEmpty())
            built.add(fund)
        }
        rows = built
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    /**
     * The row's runtime class picks the holder type.
     */
    override fun getItemViewType(position: Int) = if (rows[position] is String) TITLE else BODY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TITLE) FundTitleItemHolder(parent) else FundBodyItemHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        // Only the title at position 0 is bound as the first row.
        when (holder) {
            is FundTitleItemHolder -> holder.bindTitle(row as String, position == 0)
            is FundBodyItemHolder -> holder.bind(row as FundList)
        }
    }

    private companion object {
        const val TITLE = 0
        const val BODY = 1
    }
}
