/*
 * Lists evaluation reasons as toggleable chips, with an optional header and footer view around
 * them. Selection is kept in selectedItems by string value and survives rebinding. It is reported
 * to the ChatCallbacks as a comma-joined string on every bind and every click, and setList clears
 * it. Header and footer shift adapter positions, so toDataPosition converts a holder position to a
 * data index.
 */
package com.zenvetia.bf.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatCallbacks
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter

class BfEvaluationTeacherAdapter(
    private var callbacks: ChatCallbacks? = null
) : BaseNoHeadRecyclerAdapter<String, RecyclerView.ViewHolder>() {

    private var headerView: View? = null
    private var footerView: View? = null
    private var selectedItems = ArrayList<String>()

    /**
     * With a header present, layout position 3 maps to data index 2; without one the positions
     * match. A null holder counts as position 0.
     */
    private fun toDataPosition(mHolder: RecyclerView.ViewHolder?): Int {
        val viewPosition = mHolder?.layoutPosition ?: 0
        return if (headerView != null) viewPosition - 1 else viewPosition
    }

    fun setFooterView(view: View) {
        footerView = view
        // The footer is stored before notifying, so itemCount already includes it and itemCount -
        // 1 is its slot.
        notifyItemInserted(itemCount - 1)
    }

    fun setHeaderView(view: View) {
        headerView = view
        notifyItemInserted(0)
    }

    /** Another star's reasons replace the list, so the picks made among the old ones are dropped. */
    override fun setList(list: List<String>?) {
        selectedItems.clear()
        super.setList(list)
    }

    override fun getItemCount(): Int {
        // Data size plus one each for header and footer; 4 reasons with both views give 6.
        var startItemCount = originList?.size ?: 0
        headerView?.let { startItemCount++ }
        footerView?.let { startItemCount++ }
        return startItemCount
    }

    override fun getItemViewType(position: Int): Int {
        if (headerView != null && position == 0) return TYPE_HEADER
        if (footerView != null && position == itemCount - 1) return TYPE_FOOTER
        return TYPE_HOLDER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_HEADER || getItemViewType(position) == TYPE_FOOTER) return
        if (holder is BfEvaluationTeacherHolder) {
            // Each bind reports the shared selection to the listener. The picks last across binds
            // until setList replaces the reasons.
            callbacks?.onMessage(selectedItems.joinToString(","))
            val realPos = toDataPosition(holder)
            holder.bind(getItem(realPos))
            // Matching is by value, so two equal reason strings share one selected state.
            val selected = selectedItems.contains(getItem(realPos))
            holder.itemBinding().root.isSelected = selected
            holder.itemBinding().root.backgroundTintList = ColorStateList.valueOf(Color.parseColor(if (selected) "#FFE400" else "#EFEFEF"))

            holder.itemBinding().root.setOnClickListener {
                "当前选中 ： ${holder.itemBinding().root.isSelected}"
                // The click flips the row's selected flag, then adds or removes the reason and
                // sets the matching tint before reporting, for example "A,B" after picking A and
                // then B.
                holder.itemBinding().root.isSelected = !holder.itemBinding().root.isSelected
                if (holder.itemBinding().root.isSelected) {
                    selectedItems.add(getItem(realPos))
                    holder.itemBinding().root.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFE400"))
                } else {
                    selectedItems.remove(getItem(realPos))
                    holder.itemBinding().root.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#EFEFEF"))
                }
                callbacks?.onMessage(selectedItems.joinToString(","))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Header and footer both wrap their stored view in BfEvaluationTeacherHeader; any other
        // type gets a fresh reason row.
        return if (viewType == TYPE_HEADER && headerView != null) BfEvaluationTeacherHeader(headerView!!)
        else if (viewType == TYPE_FOOTER && footerView != null) BfEvaluationTeacherHeader(footerView!!)
        else BfEvaluationTeacherHolder(parent)
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_HOLDER = 1
        private const val TYPE_FOOTER = 2
    }
}
