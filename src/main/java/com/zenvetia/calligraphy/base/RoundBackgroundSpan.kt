/*
 * Draws a span's characters as a label instead of as plain text: a drawable box with the text
 * centred inside it. getSize reserves left margin, label width and right margin so the line leaves
 * room, and draw paints the drawable and then the text, centred on the line's vertical middle.
 * Both go through labelPaint and labelWidth, so the width reserved and the width drawn agree.
 */
package com.zenvetia.calligraphy.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * A label drawn in front of a text ("置顶", "精华", a tag): the covered characters in their own
 * size and colour on a background picture, with padding and margins. Sizes are in sp (text) and
 * dp (the rest); a height or fixedWidth of 0 follows the text.
 */
class RoundBackgroundSpan(
    private val context: Context,
    private val textColor: Int,
    @DrawableRes private val background: Int,
    private val textSize: Float,
    private val paddingLeft: Float,
    private val paddingRight: Float,
    private val paddingVertical: Float = 0f,
    private val leftMargin: Float = 0f,
    private val topMargin: Float = 0f,
    private val rightMargin: Float = 0f,
    private val bottomMargin: Float = 0f,
    private val height: Float = 0f,
    private val fixedWidth: Float = 0f,
    private val textOffsetY: Float = 0f,
) : ReplacementSpan() {

    /**
     * In this shorter form the right argument becomes the right margin and bottom becomes the box
     * height; the other margins, fixedWidth and textOffsetY stay 0.
     */
    constructor(
        context: Context, textColor: Int, @DrawableRes background: Int, textSize: Float,
        paddingLeft: Float, paddingRight: Float, paddingVertical: Float = 0f, right: Float = 0f, bottom: Float = 0f,
    ) : this(context, textColor, background, textSize, paddingLeft, paddingRight, paddingVertical, rightMargin = right, height = bottom)

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)

    /**
     * A copy of the line's paint, so setting the label's size and colour leaves the surrounding
     * text alone; the size is in sp, so it follows the user's font scale.
     */
    private fun labelPaint(paint: Paint) = Paint(paint).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this@RoundBackgroundSpan.textSize, context.resources.displayMetrics)
        color = textColor
    }

    /**
     * fixedWidth wins over measuring; otherwise it is text width plus both paddings, e.g. 30px of
     * text with 4dp paddings at density 2 gives 30 + 8 + 8 = 46px.
     */
    private fun labelWidth(paint: Paint, text: CharSequence, start: Int, end: Int) =
        if (fixedWidth > 0) dp(fixedWidth) else labelPaint(paint).measureText(text, start, end) + dp(paddingLeft) + dp(paddingRight)

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (dp(leftMargin) + labelWidth(paint, text, start, end) + dp(rightMargin)).toInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val label = labelPaint(paint)
        val metrics = label.fontMetrics
        val textHeight = metrics.descent - metrics.ascent
        // Without a height the box is the font's ascent-to-descent height plus paddingVertical
        // above and below.
        val boxHeight = if (height > 0) dp(height) else textHeight + 2 * dp(paddingVertical)
        // The middle of the line, moved down by topMargin and up by bottomMargin.
        val centerY = (top + bottom) / 2f + dp(topMargin) - dp(bottomMargin)
        val left = x + dp(leftMargin)
        val width = labelWidth(paint, text, start, end)
        ContextCompat.getDrawable(context, background)?.let {
            it.setBounds(left.toInt(), (centerY - boxHeight / 2).toInt(), (left + width).toInt(), (centerY + boxHeight / 2).toInt())
            it.draw(canvas)
        }
        val textWidth = label.measureText(text, start, end)
        // Ascent is negative, so subtracting the average of ascent and descent puts the middle of
        // the glyphs on centerY; textOffsetY then nudges it.
        val baseline = centerY - (metrics.ascent + metrics.descent) / 2 + dp(textOffsetY)
        // The text is centred in the box width, which also holds when fixedWidth is wider or
        // narrower than the text.
        canvas.drawText(text, start, end, left + (width - textWidth) / 2, baseline, label)
    }
}
