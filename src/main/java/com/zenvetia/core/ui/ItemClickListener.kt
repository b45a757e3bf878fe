package com.zenvetia.core.ui

import android.view.View

/**
 * view may be null; position identifies the item that was clicked.
 */
interface ItemClickListener {
    fun onItemClick(view: View?, position: Int)
    fun onItemLongClick(view: View?, position: Int): Boolean
}
