package com.zenvetia.calligraphy.ui.bbs.checkin

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** Told when a swipe towards a card that is not there is refused. */
interface OnScrollCancelCallBack {
    fun onCancel()
}

/**
 * The pager of DailyCheckInActivity: a swipe to the earlier card (finger moving right) is refused
 * while canSlideLeft is false, one to the later card while canSlideRight is false, and the matching
 * callback is told once per refused swipe.
 */
class DailyCheckInViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private var canSlideLeft = true
    private var canSlideRight = true
    private var leftCancel: OnScrollCancelCallBack? = null
    private var rightCancel: OnScrollCancelCallBack? = null
    private var downX = 0f
    private var cancelled = false

    fun setCanSlideLeft(can: Boolean) {
        canSlideLeft = can
    }

    fun setCanSlideRight(can: Boolean) {
        canSlideRight = can
    }

    fun setOnScrollLeftCancelCallBack(callBack: OnScrollCancelCallBack) {
        leftCancel = callBack
    }

    fun setOnScrollRightCancelCallBack(callBack: OnScrollCancelCallBack) {
        rightCancel = callBack
    }

    /** True when this move goes towards a card that may not be reached (and tells its callback once). */
    private fun refused(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                cancelled = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val callBack = when {
                    dx > 0 && !canSlideLeft -> leftCancel
                    dx < 0 && !canSlideRight -> rightCancel
                    else -> return false
                }
                if (!cancelled) callBack?.onCancel()
                cancelled = true
                return true
            }
        }
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = !refused(ev) && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = refused(ev) || super.onTouchEvent(ev)
}
