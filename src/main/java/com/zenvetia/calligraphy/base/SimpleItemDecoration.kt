/*
 * Spaces the rows of a list, and optionally paints dividers, from settings gathered by the nested
 * Builder, which is the only way to make one. getItemOffsets reserves space around each row and
 * onDraw paints a bar in the gap after each visible row. Both ask isVertical which axis to use,
 * and an orientation set on the builder overrides the layout manager.
 */
package com.zenvetia.calligraphy.base

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider or gap after every row of a list (below it in a vertical list, right of it in a
 * horizontal one), of size px and drawn in color when a colour is set, inset by the start and end
 * margins. The last row gets none unless showLast; the first gets one before it with drawFirst;
 * includeEdge adds the gap before the first row and after the last as well (edgeSpace when set).
 */
class SimpleItemDecoration private constructor(private val spec: Builder) : RecyclerView.ItemDecoration() {

    /**
     * The colour is taken once, when the decoration is built; 0 means onDraw paints nothing.
     */
    private val paint = Paint().apply { color = spec.color }

    private fun isVertical(parent: RecyclerView): Boolean {
        // An orientation set on the builder wins over whatever the layout manager says.
        spec.vertical?.let { return it }
        val manager = parent.layoutManager
        // Only a horizontal LinearLayoutManager, or a subclass of it such as GridLayoutManager,
        // counts as horizontal; any other manager, or none, is treated as vertical.
        return !(manager is androidx.recyclerview.widget.LinearLayoutManager && manager.orientation == RecyclerView.HORIZONTAL)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = position == state.itemCount - 1
        // Example with size 10, edgeSpace 20 and includeEdge: the first row gets 20 before and 10
        // after, middle rows 0 before and 10 after, the last row 20 after. Without includeEdge or
        // showLast, the last row gets 0.
        val edge = if (spec.includeEdge) spec.edgeSize ?: spec.size else spec.size
        val after = if (!last) spec.size else if (spec.showLast || spec.includeEdge) edge else 0
        val before = if (position == 0 && (spec.drawFirst || spec.includeEdge)) edge else 0
        if (isVertical(parent)) {
            // In a vertical list horizontalSpace insets both sides, top is added above every row,
            // and verticalSpace below every row on top of the divider gap.
            outRect.set(spec.horizontalSpace, before + spec.top, spec.horizontalSpace, after + spec.verticalSpace)
        } else {
            // In a horizontal list before and after run along the x axis; horizontalSpace is added
            // after each row, and top and verticalSpace pad above and below it.
            outRect.set(before, spec.top, after + spec.horizontalSpace, spec.verticalSpace)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With no colour or no size there is nothing to paint; the offsets still apply.
        if (spec.color == 0 || spec.size == 0) return
        val vertical = isVertical(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // The same rule as the offsets: the last row gets a bar only with showLast or
            // includeEdge. The bar is always size thick, never edgeSize.
            if (position == state.itemCount - 1 && !spec.showLast && !spec.includeEdge) continue
            if (vertical) {
                // The bar spans the list's padded width, inset by start and end, running from the
                // row's bottom edge down size px.
                c.drawRect((parent.paddingLeft + spec.start).toFloat(), child.bottom.toFloat(),
                    (parent.width - parent.paddingRight - spec.end).toFloat(), (child.bottom + spec.size).toFloat(), paint)
            } else {
                // In a horizontal list start and end inset the bar from the top and bottom padding
                // instead.
                c.drawRect(child.right.toFloat(), (parent.paddingTop + spec.start).toFloat(),
                    (child.right + spec.size).toFloat(), (parent.height - parent.paddingBottom - spec.end).toFloat(), paint)
            }
        }
    }

    /** The screens name each setting in several ways; each name sets the same field (sizes in px). */
    class Builder {
        internal var color = 0
        internal var size = 0
        internal var start = 0
        internal var end = 0
        internal var top = 0
        internal var horizontalSpace = 0
        internal var verticalSpace = 0
        /**
         * Null means the orientation follows the layout manager.
         */
        internal var vertical: Boolean? = null
        internal var includeEdge = false
        /**
         * Null means the edges use size.
         */
        internal var edgeSize: Int? = null
        internal var showLast = false
        internal var drawFirst = false

        fun setColor(color: Int) = apply { this.color = color }
        fun setDividerColor(color: Int) = setColor(color)

        /**
         * Number lets callers pass Int or Float pixels; the fraction is dropped, e.g. 1.5f gives
         * 1.
         */
        fun setSize(px: Number) = apply { size = px.toInt() }
        fun setHeight(px: Number) = setSize(px)
        fun setDividerHeight(px: Number) = setSize(px)
        fun setSpace(px: Number) = setSize(px)
        fun setSpacing(px: Number) = setSize(px)
        fun space(px: Number) = setSize(px)
        fun edgeSpace(px: Number) = apply { edgeSize = px.toInt() }

        fun setStart(px: Number) = apply { start = px.toInt() }
        fun setLeftMargin(px: Number) = setStart(px)
        fun setMarginLeft(px: Number) = setStart(px)
        fun setLeftPadding(px: Number) = setStart(px)
        fun setPaddingStart(px: Number) = setStart(px)

        fun setRightMargin(px: Number) = apply { end = px.toInt() }
        fun setMarginRight(px: Number) = setRightMargin(px)
        fun setRightPadding(px: Number) = setRightMargin(px)
        fun setPaddingEnd(px: Number) = setRightMargin(px)

        /**
         * Sets the start and end insets to the same value.
         */
        fun setPadding(px: Number) = setStart(px).setRightMargin(px)
        fun setTopMargin(px: Number) = apply { top = px.toInt() }
        fun setHorizontalSpace(px: Number) = apply { horizontalSpace = px.toInt() }
        fun setVerticalSpace(px: Number) = apply { verticalSpace = px.toInt() }

        /**
         * Any orientation value other than RecyclerView.VERTICAL counts as horizontal.
         */
        fun setOrientation(orientation: Int) = apply { vertical = orientation == RecyclerView.VERTICAL }
        fun orientation(orientation: Int) = setOrientation(orientation)
        fun setVertical(vertical: Boolean) = apply { this.vertical = vertical }

        fun setIncludeEdge(includeEdge: Boolean) = apply { this.includeEdge = includeEdge }
        fun includeEdge(includeEdge: Boolean) = setIncludeEdge(includeEdge)
        fun setShowLast(showLast: Boolean) = apply { this.showLast = showLast }
        fun setDrawLastDivider(showLast: Boolean) = setShowLast(showLast)
        fun setShowDivider(showLast: Boolean) = setShowLast(showLast)
        fun setDrawFirst(drawFirst: Boolean) = apply { this.drawFirst = drawFirst }

        // The bf classroom tabs' names for the same settings.
        fun color(color: Int) = setColor(color)
        fun size(px: Number) = setSize(px)
        fun height(px: Number) = setSize(px)
        fun margin(px: Number) = setPadding(px)
        fun paddingStart(px: Number) = setStart(px)
        fun paddingEnd(px: Number) = setRightMargin(px)
        fun includeEdges(includeEdge: Boolean) = setIncludeEdge(includeEdge)
        fun showLastDivider(showLast: Boolean) = setShowLast(showLast)

        /**
         * The decoration keeps this builder as its spec and reads it on each layout and draw pass,
         * except for the colour, which the paint takes once.
         */
        fun build() = SimpleItemDecoration(this)
        fun create() = build()
    }
}
