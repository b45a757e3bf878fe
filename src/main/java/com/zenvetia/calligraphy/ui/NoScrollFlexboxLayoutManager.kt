package com.zenvetia.calligraphy.ui

import android.content.Context
import com.google.android.flexbox.FlexboxLayoutManager

/** A flexbox layout for label rows inside a scrolling list: it never scrolls itself. */
class NoScrollFlexboxLayoutManager(context: Context) : FlexboxLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false
}
