package com.zenvetia.calligraphy.customtab

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.view.View

/**
 * The mark under the selected tab title: a rounded bar of lineHeight px, yOffset px above the
 * strip's bottom, filled with a gradient from the first to the second colour. In MODE_WRAP_CONTENT
 * (1) it spans the title's middle half, otherwise the whole title.
 */
class TriangularPagerIndicator(context: Context) : View(context), IPagerIndicator {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var titles: List<Rect> = emptyList()
    private var selected = 0
    private var mode = 0
    private var yOffset = 0
    private var lineHeight = 0
    private var startColor = 0
    private var endColor = 0

    fun setMode(mode: Int) { this.mode = mode; invalidate() }

    fun setYOffset(px: Int) { yOffset = px; invalidate() }

    fun setLineHeight(px: Int) { lineHeight = px; invalidate() }

    fun setGradientColor(start: Int, end: Int) { startColor = start; endColor = end; invalidate() }

    override fun onPositionDataProvide(titleBounds: List<Rect>) { titles = titleBounds; invalidate() }

    override fun onPageSelected(position: Int) { selected = position; invalidate() }

    override fun onDraw(canvas: Canvas) {
        val title = titles.getOrNull(selected) ?: return
        val inset = if (mode == 1) title.width() / 4f else 0f
        val bottom = height - yOffset.toFloat()
        val bar = RectF(title.left + inset, bottom - lineHeight, title.right - inset, bottom)
        paint.shader = LinearGradient(bar.left, 0f, bar.right, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(bar, lineHeight / 2f, lineHeight / 2f, paint)
    }
}
