package com.zenvetia.calligraphy.utils

import android.graphics.drawable.GradientDrawable

/**
 * Solid rounded backgrounds drawn in code: a fill colour and a corner radius in px. The round
 * forms differ only in name (a radius of half the view's height gives a pill).
 */
object ShapeDrawableUtils {

    @JvmStatic
    fun createRoundRectDrawable(color: Int, radius: Number): GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        cornerRadius = radius.toFloat()
    }

    @JvmStatic fun createRoundDrawable(color: Int, radius: Number) = createRoundRectDrawable(color, radius)
    @JvmStatic fun roundRectDrawable(color: Int, radius: Number) = createRoundRectDrawable(color, radius)
    @JvmStatic fun createRoundRect(color: Int, radius: Number) = createRoundRectDrawable(color, radius)
    @JvmStatic fun createShape(color: Int, radius: Number) = createRoundRectDrawable(color, radius)
}
