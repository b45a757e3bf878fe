package com.zenvetia.calligraphy.base.banner

import android.content.Context
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * BannerV's pager inside a scrolling list: while a finger is down on it, the list leaves the
 * horizontal drag to the pager.
 */
class BannerViewPagerInRecyclerView(context: Context) : ViewPager(context) {
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
