/*
 * Draws a light grey full ring with a green arc over it that sweeps percent times 3.6 degrees from
 * the top. setPercent clamps the value, then either stores it and redraws at once or animates from
 * the value now shown, redrawing on each frame.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring whose arc shows one nutrient's share (0 to 100) of a food's energy on the food detail page. */
class NutrientRingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 8f }
    private val bounds = RectF()

    var percent = 0f
        private set

    fun setPercent(percent: Float, animate: Boolean) {
        // Clamping keeps the sweep between 0 and 360 degrees, e.g. 150 becomes 100 and draws a
        // full circle.
        val target = percent.coerceIn(0f, 100f)
        if (!animate) {
            this.percent = target
            invalidate()
            return
        }
        // Runs from the current percent to the target with the animator's default duration,
        // writing percent and calling invalidate on every frame.
        ValueAnimator.ofFloat(this.percent, target).apply {
            addUpdateListener { this@NutrientRingView.percent = it.animatedValue as Float; invalidate() }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth
        // Insetting by the stroke width keeps the stroke, which is centred on the oval's edge,
        // inside the view.
        bounds.set(inset, inset, width - inset, height - inset)
        paint.color = Color.LTGRAY
        canvas.drawArc(bounds, 0f, 360f, false, paint)
        paint.color = Color.rgb(0x00, 0xCD, 0xA2)
        // -90 starts the arc at twelve o'clock; 25 percent sweeps 90 degrees clockwise.
        canvas.drawArc(bounds, -90f, percent * 3.6f, false, paint)
    }
}
