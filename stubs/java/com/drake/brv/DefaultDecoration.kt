// Stand-in for BRV's DefaultDecoration (com.drake.brv, JitPack only): equal gaps between list or grid
// items, painted in one colour.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    var orientation = DividerOrientation.HORIZONTAL
    private var size = 1
    private val paint = Paint()
    /** Whether a gap stands before the first and after the last item too. */
    var includeVisible = false

    /** The gap's width, in dp when [dp] is true, else in pixels. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density).toInt() else width
    }

    /** The gap's colour (0: transparent, nothing is painted). */
    fun setColor(color: Int) {
        paint.color = color
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position < 0) return
        when (orientation) {
            DividerOrientation.GRID -> {
                val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
                val column = position % span
                outRect.left = column * size / span
                outRect.right = size - (column + 1) * size / span
                if (position >= span) outRect.top = size
            }
            DividerOrientation.HORIZONTAL -> {
                if (includeVisible && position == 0) outRect.top = size
                if (position < count - 1 || includeVisible) outRect.bottom = size
            }
            DividerOrientation.VERTICAL -> {
                if (includeVisible && position == 0) outRect.left = size
                if (position < count - 1 || includeVisible) outRect.right = size
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // GRID gaps are left unpainted here, whereas BRV's DefaultDecoration also paints grid
        // dividers.
        if (paint.color == 0 || orientation == DividerOrientation.GRID) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == DividerOrientation.HORIZONTAL) {
                canvas.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + size).toFloat(), paint)
            } else {
                canvas.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + size).toFloat(), child.bottom.toFloat(), paint)
            }
        }
    }
}
