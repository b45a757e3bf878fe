/*
 * Draws a circular progress ring: a full background circle, then a progress arc that starts at the
 * top and runs clockwise. The constructor reads colours and stroke widths from styled attributes
 * and then builds the two paints from them. animateProgress animates the fraction from 0 to
 * progress/max over 1500 ms. Each frame notifies the listener, stores the fraction and requests a
 * redraw. onDraw rebuilds the arc rectangle from the measured size on every pass.
 */
package com.zenvetia.course.ui.vip.vipCourse

import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.course.CourseColors
import com.zenvetia.course.CourseStyleable

class CircleStudyBar @JvmOverloads constructor(private val mContext: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : View(mContext, attributeSet, defStyleAttr) {

    private val attributeSet: AttributeSet? = attributeSet
    private var backgroundPaint: Paint? = null
    private var progressPaint: Paint? = null
    private var viewWidth: Float = 0.toFloat()
    private var viewHeight: Float = 0.toFloat()
    private var arcRect: RectF? = null
    private var progress: Float = 0.toFloat()
    /**
     * The fraction the animation ends at. It is written here but never read.
     */
    private var targetProgress: Float = 0.toFloat()

    private var totalBgColor: Int = 0
    private var progressColor: Int = 0
    private var totalWidth: Float = 0.toFloat()
    private var progressWidth: Float = 0.toFloat()

    /**
     * Optional. While it is null, animation frames are only drawn and no callback is made.
     */
    private var progressListener: ProgressListener? = null

    interface ProgressListener {
        fun onProgressChanged(progress: Float)
    }

    init {
        initAttributes()
        // initPaints reads totalWidth, progressWidth and the colours, so it must run after
        // initAttributes.
        initPaints()
    }

    private fun drawProgress(canvas: Canvas) {
        if (arcRect == null || progressPaint == null) return
        // For example, a progress of 0.25 gives a 90° sweep, from -90° (twelve o'clock) to three
        // o'clock.
        val sweepAngle = 360f * progress
        canvas.drawArc(arcRect!!, -90f, sweepAngle, false, progressPaint!!)
    }

    private fun drawTotalBackground(canvas: Canvas) {
        if (arcRect == null || backgroundPaint == null) return
        canvas.drawArc(arcRect!!, 0f, 360f, false, backgroundPaint!!)
    }

    private fun initAttributes() {
        val typedArray = mContext.obtainStyledAttributes(attributeSet, CourseStyleable.CircleStudyBar)
        // The default colours and the 3dp stroke widths apply when the layout does not set these
        // attributes.
        totalBgColor = typedArray.getColor(CourseStyleable.CircleStudyBar_totalBgColor, resources.getColor(CourseColors.color_value_1a000000))
        progressColor = typedArray.getColor(CourseStyleable.CircleStudyBar_progressColor, resources.getColor(CourseColors.color_value_ff7767))
        totalWidth = typedArray.getDimension(CourseStyleable.CircleStudyBar_totalWidth, DisplayUtils.dipToPx(context, 3f))
        progressWidth = typedArray.getDimension(CourseStyleable.CircleStudyBar_progressWidth, DisplayUtils.dipToPx(context, 3f))
        typedArray.recycle()
    }

    private fun initPaints() {
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = totalWidth
            color = totalBgColor
            style = Paint.Style.STROKE
        }
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = progressWidth
            color = progressColor
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    private fun setProgress(progress: Float) {
        this.progress = progress
        // postInvalidate schedules the redraw, so this can be reached from the animator's update
        // callback.
        postInvalidate()
    }

    fun animateProgress(progress: Int, max: Int) {
        // Dividing as floats keeps fractions; for example, 3 of 12 gives 0.25. max is expected to
        // be nonzero.
        targetProgress = progress.toFloat() / max
        val progressAnimator = ValueAnimator.ofObject(FloatEvaluator(), 0, targetProgress)
        progressAnimator.addUpdateListener { animation ->
            val progress = animation.animatedValue.toString().toFloat()
            // The listener gets each animated fraction before the view stores it.
            progressListener?.onProgressChanged(progress)
            setProgress(progress)
        }
        progressAnimator.duration = 1500
        progressAnimator.start()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()
        // Each side is inset by the full background stroke width so the stroke, which is centred
        // on the path, stays inside the view. For example, with a 100 px view and a 9 px stroke
        // the rect spans 9..91. The progress width plays no part in the inset.
        arcRect = RectF(totalWidth, totalWidth, viewWidth - totalWidth, viewHeight - totalWidth)
        // The background is drawn first so the progress arc paints over it.
        drawTotalBackground(canvas)
        drawProgress(canvas)
    }

    fun setListener(listener: ProgressListener) {
        this.progressListener = listener
    }
}
