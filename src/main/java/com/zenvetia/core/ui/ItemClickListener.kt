package com.zenvetia.core.ui

import android.view.View

/**
 * position identifies the item that was clicked in view.
 */
interface ItemClickListener {
    fun onItemClick(view: View, position: Int)
    fun onItemLongClick(view: View, position: Int): Boolean
}
