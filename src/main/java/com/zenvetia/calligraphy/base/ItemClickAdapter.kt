package com.zenvetia.calligraphy.base

import android.view.View

/**
 * Adapts OnItemClickListener2 to Kotlin lambdas, forwarding click and long-click events to the
 * blocks stored in its fields.
 */
class ItemClickAdapter : OnItemClickListener2 {
    override fun onItemClick(position: Int) {
        // Goes to the interface default, which does nothing.
        super.onItemClick(position)
    }

    private var itemClickListener: ((View, Int) -> Unit)? = null
    private var itemLongClickListener: ((View, Int) -> Boolean)? = null

    fun setOnItemClickListener(block: (View, Int) -> Unit) {
        itemClickListener = block
    }

    override fun onItemClick(view: View, position: Int) {
        // With no block set, the click is silently dropped.
        itemClickListener?.invoke(view, position)
    }

    override fun onItemLongClick(view: View, position: Int): Boolean {
        // With no block set, it returns false, so the long click is reported as not consumed.
        return itemLongClickListener?.invoke(view, position) ?: false
    }
}
