/*
 * Defines click and long-click callbacks for list items, plus an optional position-only click with
 * an empty default.
 */
package com.zenvetia.calligraphy.base

import android.view.View

interface OnItemClickListener2 {
    fun onItemClick(view: View, position: Int)

    fun onItemClick(position: Int) {}

    /**
     * The return value tells the caller whether the long click was consumed.
     */
    fun onItemLongClick(view: View, position: Int): Boolean
}
