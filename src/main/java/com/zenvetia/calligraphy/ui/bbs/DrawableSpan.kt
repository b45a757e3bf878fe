package com.zenvetia.calligraphy.ui.bbs

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** A picture in a line of text, centred on the text's height instead of sitting on its baseline. */
class DrawableSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val picture = drawable
        val metrics = paint.fontMetricsInt
        val shift = y + (metrics.descent + metrics.ascent) / 2 - picture.bounds.height() / 2
        canvas.save()
        canvas.translate(x, shift.toFloat())
        picture.draw(canvas)
        canvas.restore()
    }
}
