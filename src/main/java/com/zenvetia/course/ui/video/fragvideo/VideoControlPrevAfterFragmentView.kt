/*
 * Draws up to four rounded dashes of fading white that show how many short videos lie before (left
 * mode) or after the current one in the view model's list. Each change of currentShortVideo
 * recomputes the count and redraws. The observer is registered with observeForever, so the
 * actVmodel setter and the attach and detach callbacks add and remove it by hand, keeping it from
 * lingering on an old model. The left attribute is read once, at construction.
 */
package com.zenvetia.course.ui.video.fragvideo

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Observer
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.course.CourseStyleable
import kotlin.math.min

class VideoControlPrevAfterFragmentView(context: Context?, attr: AttributeSet?) : View(context, attr) {

    private fun updateCount() {
        val vm = actVmodel ?: return
        val current = vm.currentShortVideo.value
        val list = vm.shortVideoList.value
        if (current != null && list != null) {
            // indexOf gives -1 when current is absent, and coerceAtLeast keeps that at 0 in left
            // mode. With 10 videos and index 7, left mode draws min(7, 4) = 4 dashes and right
            // mode draws min(2, 4) = 2.
            val index = list.indexOf(current)
            count = if (left) {
                min(index, dotCount).coerceAtLeast(0)
            } else {
                min(list.size - index - 1, dotCount).coerceAtLeast(0)

            }
        }
        invalidate()
    }

    // when current shortvideo changed, refresh.
    private val videoObserver = Observer<Any?> { updateCount() }

    var actVmodel: FragmentVideoViewModel? = null
        set(value) {
            field?.currentShortVideo?.removeObserver(videoObserver)
            field = value
            observeViewModel()
        }

    private fun observeViewModel() {
        actVmodel?.currentShortVideo?.observeForever(videoObserver)
        updateCount()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (actVmodel != null) observeViewModel()
    }

    override fun onDetachedFromWindow() {
        actVmodel?.currentShortVideo?.removeObserver(videoObserver)
        super.onDetachedFromWindow()
    }

    /**
     * Alpha falls from the first entry on, so the dash nearest the current video is the brightest.
     */
    val colors = arrayOf(
        0x7fffffff, 0x59ffffff,
        0x3fffffff, 0x19ffffff
    )
    val paint = Paint()

    private val dotCount = 4

    val dimen5 = DisplayUtils.dpToPx(context, 5f)
    val dimen10 = dimen5 * 2
    val dimen25 = dimen5 * 5
    val padingTopAndBottom = dimen5 * 2

    var left = false
    var count = 0

    init {
        val typedArray: TypedArray? = context?.obtainStyledAttributes(attr, CourseStyleable.VideoControlPrevAfterFragmentView)
        left = typedArray?.getBoolean(CourseStyleable.VideoControlPrevAfterFragmentView_left, false) ?: false
        typedArray?.recycle()
        paint.strokeWidth = dimen10
        paint.strokeCap = Paint.Cap.ROUND
        paint.isAntiAlias = true
        paint.isDither = true
    }

    /**
     * Round caps add half the stroke width at each end, so a line from x to x + 15 dp spans 25 dp
     * on screen, and the 30 dp step leaves 5 dp gaps. Left mode starts at width - 20 dp, so its
     * first dash ends flush with the right edge.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        var xIdx = if (left) {
            width - dimen25 + dimen10 - dimen5
        } else {
            dimen5
        }
        val y = dimen5 + padingTopAndBottom

        if (count >= 0) {
            colors
                .take(count)
                .forEach {
                    paint.color = it
                    canvas?.drawLine(xIdx, y, xIdx + dimen25 - dimen10, y, paint)
                    if (left) {
                        xIdx -= dimen5 + dimen25
                    } else {
                        xIdx += dimen5 + dimen25
                    }
                }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = (dimen25 * dotCount + (dotCount - 1) * dimen5).toInt()
        val h = (dimen10 + padingTopAndBottom * 2).toInt()
        setMeasuredDimension(w, h)
    }


}
