/*
 * Draws outlined text by keeping a second, unattached TextView built from the same attributes,
 * whose paint strokes glyph outlines 1.5dp wide in white, and drawing it beneath this view's
 * normal text. onMeasure copies the current text into the stroke view, and measuring, layout and
 * layout params are mirrored so both texts line up.
 */
package com.zenvetia.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.common.DensityUtils
import app.resources3.ColorIds

/*
* 可以绘制描边的TextView
* */
class StrokeTextView : AppCompatTextView {

    private lateinit var strokeText: TextView

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Built from the same attributes, so text size, font and padding start out matching this
        // view.
        strokeText = TextView(context, attrs)
        initStroke(context)
    }

    constructor(
        context: Context, attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        strokeText = TextView(context, attrs, defStyleAttr)
        initStroke(context)
    }

    constructor(context: Context) : super(context) {
        strokeText = TextView(context)
        initStroke(context)
    }

    private fun initStroke(context: Context) {
        val tp = strokeText.paint
        tp.strokeWidth = DensityUtils.dpToPx(context, 1.5f)
        tp.style = Paint.Style.STROKE
        val resources = resources
        val textColor =
            resources.getColor(ColorIds.white)
        strokeText.setTextColor(textColor)
        // Gravity is copied once here; a later setGravity on this view is not mirrored.
        val gravity = gravity
        strokeText.gravity = gravity
    }

    override fun onDraw(canvas: Canvas) {
        // Drawing the outline first puts the fill on top, so only the outer part of the stroke
        // stays visible around the glyphs.
        strokeText.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        strokeText.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val strokeContent = strokeText.text
        // Text is synced only here, so a new text shows its outline after the next measure pass;
        // postInvalidate schedules the redraw.
        if (strokeContent == null || strokeContent != text) {
            strokeText.text = text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        strokeText.measure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 描边的Typeface与实体textView的Typeface保持一致
     */
    fun setBorderTypeface(typeface: Typeface) {
        // setTypeface on this view is not forwarded, so both need setting to keep the outline
        // aligned.
        strokeText.typeface = typeface
    }

    /**
     * 描边的LayoutParams与实体TextView的LayoutParams保持一致
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        strokeText.layoutParams = params
    }
}
