/*
 * Draws a row of up to four rounded dashes, fading outward, that show how many short videos lie
 * before or after the current one. The count comes from the view model set on actVmodel. Its
 * current-video LiveData is observed, and each change recomputes the count from the video's
 * position in the list and redraws. The left attribute mirrors both which neighbours are counted
 * and where the dashes start. The observer is registered with observeForever, so it is added and
 * removed by hand on model change and on window attach and detach.
 */
package com.zenvetia.bf.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Observer
import com.zenvetia.bf.vm.BFFragmentVideoViewModel
import app.resources2.StyleableIds
import app.common.DensityUtils

/**
 * 短视频切换时索引指示器
 */
class BFVideoControlPrevAfterFragmentView(context: Context?, attrs: AttributeSet?) :
    View(context, attrs) {
    /**
     * ARGB white with falling alpha. take(count) uses them in order, so the dash nearest the start
     * is the most opaque.
     */
    val colors = arrayOf(0x7fffffff, 0x59ffffff, 0x3fffffff, 0x19ffffff)
    val paint = Paint()
    private val maxCount = 4
    val dimen5 = DensityUtils.dp(context, 5f).toFloat()
    val dimen10 = dimen5 * 2
    val dimen25 = dimen5 * 5
    val padingTopAndBottom = dimen5 * 2

    var count = 0
    var left = false
    /**
     * One shared instance, so the same observer that was added can be removed.
     */
    private val videoObserver = Observer<Any?> { updateCount() }
    var actVmodel: BFFragmentVideoViewModel? = null
        set(value) {
            // Detaches from the previous model before switching, then observes the new one and
            // recounts at once.
            field?.let { it.getCurrentShortVideoLiveData().removeObserver(videoObserver) }
            field = value
            observeData()
        }

    init {
        val typedArray =
            context?.obtainStyledAttributes(attrs, StyleableIds.BFVideoControlPrevAfterFragmentView)
        left = typedArray?.getBoolean(StyleableIds.BFVideoControlPrevAfterFragmentView_left, false)
            ?: false
        typedArray?.recycle()

        paint.strokeWidth = dimen10
        paint.strokeCap = Paint.Cap.ROUND
        paint.isAntiAlias = true
        paint.isDither = true
    }

    private fun observeData() {
        actVmodel?.let { vm ->

            vm.getCurrentShortVideoLiveData().observeForever(videoObserver)
        }
        updateCount()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (actVmodel != null) {
            observeData()
        }
    }

    override fun onDetachedFromWindow() {
        actVmodel?.let { it.getCurrentShortVideoLiveData().removeObserver(videoObserver) }
        super.onDetachedFromWindow()
    }

    private fun updateCount() {
        actVmodel?.let {
            it.getCurrentShortVideoLiveData().value?.run {
                // 当前播放的短视频的索引（0开始）
                val index = it.getShortVideoList().value?.indexOf(this) ?: return@run
                // Example: with a list of 10 and index 7, the left view counts the videos before
                // it, min(7, 4) = 4, and the right view counts those after it, 10 - 7 - 1 = 2.
                count = if (left) {
                    Math.max(
                        Math.min(index, maxCount),
                        0
                    )
                } else {
                    Math.max(
                        Math.min(
                            it.getShortVideoList().value!!.size - index - 1,
                            maxCount
                        ), 0
                    )
                }
            }
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Each dash is a line of dimen25 - dimen10 (15dp), and the round caps add half the 10dp
        // stroke at both ends, so it covers 25dp. Starting 5dp in puts the right view's first dash
        // flush with x = 0. The left view's first line runs from width - 20dp to width - 5dp, and
        // its caps reach the right edge.
        var sx = if (left) width - dimen25 + dimen10 - dimen5 else dimen5
        // 15dp, the vertical centre of the 30dp height.
        val y = padingTopAndBottom + dimen5

        if (count >= 0) {
            for (color in colors.take(count)) {
                paint.color = color
                canvas?.drawLine(sx, y, sx + dimen25 - dimen10, y, paint)

                if (left) {
                    // Steps 30dp, one 25dp dash plus a 5dp gap.
                    sx -= (dimen5 + dimen25)
                } else {
                    sx += (dimen5 + dimen25)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Fixed size whatever the parent asks: 4 * 25dp + 3 * 5dp = 115dp wide and 10dp + 2 * 10dp
        // = 30dp high.
        setMeasuredDimension(
            (dimen25 * maxCount + (maxCount - 1) * dimen5).toInt(),
            (dimen10 + padingTopAndBottom * 2).toInt()
        )
    }
}
