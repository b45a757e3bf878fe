package com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The score scale of an evaluation's result: its three bands (green up to the first end, yellow
 * to the second, red to the third) with a mark at the score.
 */
class EvaluationScoreIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bandColors = intArrayOf(Color.parseColor("#00D99D"), Color.parseColor("#F18D0F"), Color.parseColor("#FE4633"))
    private var ends = intArrayOf(0, 0, 0)

    var score = 0
        private set

    fun setScore(score: Int, firstEnd: Int, secondEnd: Int, thirdEnd: Int) {
        this.score = score
        ends = intArrayOf(firstEnd, secondEnd, thirdEnd)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val max = ends[2].takeIf { it > 0 } ?: return
        val bandHeight = height / 2f
        var start = 0
        ends.forEachIndexed { i, end ->
            paint.color = bandColors[i]
            canvas.drawRect(width * start / max.toFloat(), 0f, width * end / max.toFloat(), bandHeight, paint)
            start = end
        }
        paint.color = Color.DKGRAY
        val x = width * score.coerceIn(0, max) / max.toFloat()
        canvas.drawRect(x - 2, 0f, x + 2, height.toFloat(), paint)
    }
}
