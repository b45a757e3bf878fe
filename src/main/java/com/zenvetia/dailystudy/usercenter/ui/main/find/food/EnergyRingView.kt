package com.zenvetia.dailystudy.usercenter.ui.main.find.food

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The day's energy ring of the health record: the arc shows the share (0 to 100) of the day's
 * energy already used; inside, a line above (the limit string, e.g. "can still eat"), the kcal left
 * (or over) in large type, and a line below (the target, or a call to calculate it).
 */
class EnergyRingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 16f }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val bounds = RectF()

    private var progress = 0f
    private var progressColor = Color.rgb(0xFD, 0x8B, 0x28)
    private var limitString = ""
    private var surplusCalory = ""
    private var desString = ""
    private var desStringColor = Color.GRAY

    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 100f)
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressColor = color
        invalidate()
    }

    fun setLimitString(text: String) {
        limitString = text
        invalidate()
    }

    fun setSurplusCalory(text: String) {
        surplusCalory = text
        invalidate()
    }

    fun setDesString(text: String) {
        desString = text
        invalidate()
    }

    fun setDesStringColor(color: Int) {
        desStringColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = ringPaint.strokeWidth
        val size = minOf(width, height).toFloat()
        bounds.set((width - size) / 2 + inset, (height - size) / 2 + inset, (width + size) / 2 - inset, (height + size) / 2 - inset)
        ringPaint.color = Color.rgb(0xF2, 0xF2, 0xF2)
        canvas.drawArc(bounds, 0f, 360f, false, ringPaint)
        ringPaint.color = progressColor
        canvas.drawArc(bounds, -90f, progress * 3.6f, false, ringPaint)
        val cx = width / 2f
        val cy = height / 2f
        textPaint.color = Color.DKGRAY
        textPaint.textSize = size / 12
        canvas.drawText(limitString, cx, cy - size / 6, textPaint)
        textPaint.color = progressColor
        textPaint.textSize = size / 5
        canvas.drawText(surplusCalory, cx, cy + size / 15, textPaint)
        textPaint.color = desStringColor
        textPaint.textSize = size / 14
        canvas.drawText(desString, cx, cy + size / 4, textPaint)
    }
}
