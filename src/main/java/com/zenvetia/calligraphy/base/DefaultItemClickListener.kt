/*
 * Lets callers supply only the position-based click handler, routing view clicks to it and
 * declining long clicks.
 */
package com.zenvetia.calligraphy.base

import android.view.View

/**
 * 只重写某个方法
 */
interface DefaultItemClickListener : OnItemClickListener2 {
    override fun onItemClick(position: Int)

    override fun onItemClick(view: View, position: Int) {
        onItemClick(position)
    }

    override fun onItemLongClick(view: View, position: Int): Boolean {
        return false
    }
}
