/*
 * Draws two filled waves inside a stroked circle and animates them. Each onDraw clips to the
 * circle, builds the head and foot wave paths, moves their shared baseline a step toward a target
 * level and shifts them sideways. setPercent sets the target as a share of the height and starts a
 * loop in which each frame posts the next after frameDelay milliseconds. onSizeChanged supplies
 * the size, starting baseline and period count that drawing depends on.
 */
package com.zenvetia.core.ui.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.resources3.AttrIds2

class WaveView : View {
    private var running = false
    private lateinit var headPaint: Paint
    private lateinit var footPaint: Paint
    private lateinit var borderPaint: Paint
    private lateinit var headerPath: Path
    private lateinit var footPath: Path
    private lateinit var circlePath: Path
    private var headWaveWidth = 600f
    private var headWaveHeight = 45f
    private var headColor = Color.parseColor("#ff0000")
    private var footWaveWidth = 550f
    private var footWaveHeight = 35f
    private var footColor = Color.parseColor("#50ff0000")
    private var viewWidth = 0f
    private var viewHeight = 0f
    private var borderWidth = 10f
    private var borderColor = Color.parseColor("#ffffff")
    private var headOffset = 12f
    private var footOffset = 4f
    private var waveBaseY = 0f
    private var waveCount = 0
    private var targetY = 0f
    private var headWaveX: Float = 0.0f
    private var footWaveX: Float = 0.0f
    private var percent = 0f
    private var fraction = 0f
    /**
     * Read from the float attribute timeOffset and truncated to whole milliseconds, so 2.5 becomes
     * 2.
     */
    private var frameDelay: Long = 0

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(context, attrs)
        initPaints()
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        attrs ?: return
        val typedArray = context.obtainStyledAttributes(
            attrs,
            AttrIds2.WaveView
        )
        borderWidth = typedArray.getDimension(
            AttrIds2.WaveView_borderWidth,
            10f
        )
        headColor = typedArray.getColor(
            AttrIds2.WaveView_headColor,
            Color.parseColor("#ff0000")
        )
        footColor = typedArray.getColor(
            AttrIds2.WaveView_footColor,
            Color.parseColor("#50ff0000")
        )
        borderColor = typedArray.getColor(
            AttrIds2.WaveView_borderColor,
            Color.parseColor("#ffffff")
        )
        headWaveWidth = typedArray.getDimension(
            AttrIds2.WaveView_headWaveWidth,
            600f
        )
        headWaveHeight = typedArray.getDimension(
            AttrIds2.WaveView_headWaveHeight,
            45f
        )
        footWaveWidth = typedArray.getDimension(
            AttrIds2.WaveView_footWaveWidth,
            550f
        )
        footWaveHeight = typedArray.getDimension(
            AttrIds2.WaveView_footWaveHeight,
            35f
        )
        headOffset = typedArray.getDimension(
            AttrIds2.WaveView_headOffset, 12f
        )
        footOffset = typedArray.getDimension(
            AttrIds2.WaveView_footOffset, 4f
        )
        frameDelay = typedArray.getFloat(
            AttrIds2.WaveView_timeOffset, 2f
        ).toLong()
        typedArray.recycle()
    }

    private fun initPaints() {
        headPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setColor(headColor)
            setStyle(Paint.Style.FILL)
        }
        footPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setColor(footColor)
            setStyle(Paint.Style.FILL)
        }
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setColor(borderColor)
            setStrokeWidth(borderWidth)
            setStyle(Paint.Style.STROKE)
        }
        headerPath = Path()
        footPath = Path()
        circlePath = Path()
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        drawBorder(canvas)
        drawWaves(canvas)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()
        // The baseline starts at the smaller of width and height, which for a square view is the
        // bottom edge, so the waves rise from there.
        waveBaseY = Math.min(viewWidth, viewHeight)
        // Recomputed here because a setPercent call made before layout saw viewHeight 0 and set
        // targetY to 0.
        targetY = (1 - percent) * viewHeight
        // Enough periods to cover the width plus the extra period left of 0: width 300 and
        // headWaveWidth 600 give round(2.0) = 2, and the loop over 0..2 draws three periods.
        waveCount =
            Math.round(viewWidth / headWaveWidth + 1.5f)
    }

    private fun drawBorder(canvas: Canvas) {
        circlePath.reset()
        // The circle's size comes from the width only, and its center sits at radius plus border
        // from the top-left: width 200 and border 10 give radius 90 centered at (100, 100).
        val radius = (viewWidth - 2 * borderWidth) / 2
        val centerX = borderWidth + radius
        val centerY = borderWidth + radius
        circlePath.addCircle(centerX, centerY, radius, Path.Direction.CW)
        // Clipping before the waves are drawn keeps them inside the circle; it also clips the
        // outer half of the border stroke drawn next.
        canvas.clipPath(circlePath)
        canvas.drawCircle(centerX, centerY, radius, borderPaint)
    }

    private fun drawWaves(canvas: Canvas?) {
        headerPath.reset()
        footPath.reset()
        // Paths start one period left of 0, so a sideways shift of up to one period still leaves
        // the left edge covered.
        headerPath.moveTo(-headWaveWidth, waveBaseY)
        footPath.moveTo(-footWaveWidth, waveBaseY)
        for (i in 0..waveCount) {
            // Each period is two quadratic curves: a crest headWaveHeight above the baseline over
            // its first half and a trough of the same depth below it over the second half.
            headerPath.quadTo(
                -3.0f * headWaveWidth / 4.0f + i.toFloat() * headWaveWidth + headWaveX,
                waveBaseY - headWaveHeight,
                -headWaveWidth / 2.0f + i.toFloat() * headWaveWidth + headWaveX,
                waveBaseY
            )
            headerPath.quadTo(
                -headWaveWidth / 4.0f + i.toFloat() * headWaveWidth + headWaveX,
                waveBaseY + headWaveHeight,
                i.toFloat() * headWaveWidth + headWaveX,
                waveBaseY
            )
            footPath.quadTo(
                -3.0f * footWaveWidth / 4.0f + i.toFloat() * footWaveWidth + footWaveX,
                waveBaseY - footWaveHeight,
                -footWaveWidth / 2.0f + i.toFloat() * footWaveWidth + footWaveX,
                waveBaseY
            )
            footPath.quadTo(
                -footWaveWidth / 4.0f + i.toFloat() * footWaveWidth + footWaveX,
                waveBaseY + footWaveHeight,
                i.toFloat() * footWaveWidth + footWaveX,
                waveBaseY
            )
        }
        // Each frame the baseline rises by a fifteenth of the distance from bottom to target, then
        // stops at targetY: height 300 and percent 0.5 give targetY 150 and a step of 10, so from
        // 300 it arrives in 15 frames.
        waveBaseY -= (viewHeight - targetY) / 15
        if (waveBaseY < targetY) {
            waveBaseY = targetY
        }
        headWaveX += headOffset
        footWaveX -= footOffset
        // A shift of one whole period looks the same, so resetting headWaveX to 0 at
        // headWaveWidth, and footWaveX to footWaveWidth at 0, keeps the motion seamless as the
        // head moves right and the foot moves left.
        if (headWaveX >= headWaveWidth) {
            headWaveX = 0.0f
        }
        if (footWaveX <= 0.0f) {
            footWaveX = footWaveWidth
        }
        headerPath.lineTo(viewWidth, viewHeight)
        headerPath.lineTo(0.0f, viewHeight)
        headerPath.close()
        footPath.lineTo(viewWidth, viewHeight)
        footPath.lineTo(0.0f, viewHeight)
        footPath.close()
        canvas?.drawPath(headerPath, headPaint)
        canvas?.drawPath(footPath, footPaint)
        fraction =
            1 - waveBaseY / viewHeight
        if (running) {
            postInvalidateDelayed(frameDelay)
        }
    }

    fun setPercent(percent: Float) {
        var percent = percent
        // Values strictly between 0 and 0.1 are raised to 0.1, so 0.03 becomes 0.1 while 0 stays
        // 0.
        if (percent > 0 && percent < 0.1) {
            percent = 0.1f
        }
        this@WaveView.percent = percent
        targetY = (1 - percent) * viewHeight
        // running is never set back to false in this class, so after the first call each frame
        // keeps scheduling the next.
        running = true
        invalidate()
    }
}
