package com.zenvetia.calligraphy.ui.bbs.postdetail

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * The staggered grid of the classmates' works under a post: it measures every row, so the whole
 * grid shows inside the detail's scrolling page instead of scrolling on its own.
 */
class FullyStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun canScrollVertically(): Boolean = false
}
