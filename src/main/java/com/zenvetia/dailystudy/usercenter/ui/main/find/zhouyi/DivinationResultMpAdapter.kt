/*
 * Shows each string of cells as one centred, full-width TextView; updateData swaps in a new list
 * and rebinds every item.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The cells of the birth chart (命盘), row by row, one text each. */
class DivinationResultMpAdapter(private var cells: List<String>) : RecyclerView.Adapter<DivinationResultMpAdapter.CellHolder>() {
    class CellHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun updateData(data: List<String>) {
        cells = data
        /**
         * The whole list is rebound, since no changed positions are known.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder {
        val text = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            // The padding is 12 pixels above and below, so its size on screen varies with density.
            setPadding(0, 12, 0, 12)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return CellHolder(text)
    }

    override fun onBindViewHolder(holder: CellHolder, position: Int) {
        holder.text.text = cells[position]
    }

    override fun getItemCount() = cells.size
}
