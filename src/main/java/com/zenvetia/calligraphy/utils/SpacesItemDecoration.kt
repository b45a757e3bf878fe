package com.zenvetia.calligraphy.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Spacing around list items: the outer edges get edgeSpace, the gap between two columns is
 * innerSpace, and each item gets topSpace above and bottomSpace below. A list with one column
 * (or a flowing layout) gets edgeSpace on both sides.
 */
class SpacesItemDecoration(
    private val edgeSpace: Int,
    private val innerSpace: Int,
    private val topSpace: Int,
    private val bottomSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val (column, columns) = when (val lm = parent.layoutManager) {
            is StaggeredGridLayoutManager ->
                ((view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex ?: 0) to lm.spanCount
            is GridLayoutManager ->
                ((view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex ?: 0) to lm.spanCount
            else -> 0 to 1
        }
        outRect.left = if (column == 0) edgeSpace else innerSpace / 2
        outRect.right = if (column == columns - 1) edgeSpace else innerSpace - innerSpace / 2
        outRect.top = topSpace
        outRect.bottom = bottomSpace
    }
}
