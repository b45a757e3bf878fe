package com.zenvetia.course.exam

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The page of a combined question: the question above, its sub-questions below, and a divider
 * between them that is dragged up or down to share the height between the two.
 */
class SplitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var lastY = 0f
    private var downY = 0f
    private var slidingListener: ExamQuestionCallback? = null

    /** Told while the divider is dragged and, on release, whether it went up or down. */
    fun setSplitViewSlidingListener(listener: ExamQuestionCallback?) {
        slidingListener = listener
    }

    /** Dragging the divider resizes the view just above it in the divider's parent. */
    @SuppressLint("ClickableViewAccessibility")
    fun setupViews(divider: View) {
        divider.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastY = event.rawY
                    downY = event.rawY
                }
                MotionEvent.ACTION_UP -> if (event.rawY < downY) slidingListener?.onSlidingUp() else slidingListener?.onSlidingDown()
                MotionEvent.ACTION_MOVE -> {
                    val parent = v.parent as ViewGroup
                    val index = parent.indexOfChild(v)
                    if (index > 0) {
                        val upper = parent.getChildAt(index - 1)
                        val params = upper.layoutParams
                        params.height = (upper.height + (event.rawY - lastY)).toInt()
                            .coerceIn(0, (height - v.height).coerceAtLeast(0))
                        upper.layoutParams = params
                    }
                    lastY = event.rawY
                    slidingListener?.onSliding()
                }
            }
            true
        }
    }
}
