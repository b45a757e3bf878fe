/*
 * Adapter base that, when endless mode is on and items exist, reports Int.MAX_VALUE items and
 * wraps positions around the real list.
 */
package com.zenvetia.calligraphy.base

import androidx.recyclerview.widget.RecyclerView

abstract class EndlessAdapter<T, Q : RecyclerView.ViewHolder> : BaseNoHeadRecyclerAdapter<T, Q>() {

    private var endless = true

    fun setEndless(endless: Boolean) {
        this.endless = endless
    }

    override fun getItemCount(): Int {
        // An empty list reports 0 even in endless mode, which also keeps getItem from ever taking
        // a modulo by zero through normal binding.
        return if (endless && super.getItemCount() > 0) Integer.MAX_VALUE else super.getItemCount()
    }

    override fun getItem(index: Int): T {
        // For example, with 3 items, index 7 maps to 7 % 3 = 1.
        return if (endless) super.getItem(index % super.getItemCount()) else super.getItem(index)
    }
}
