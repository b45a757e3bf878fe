/*
 * Both touch hooks read one flag, so turning it off stops the pager from taking a touch from its
 * pages and from dragging; the change applies to the next touch event.
 */
package com.zenvetia.core.ui.customView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swiping can be switched off; pages still change through setCurrentItem.
 */
class CustomViewPager : ViewPager {

    /**
     * Starts true, so the pager swipes until setScrollable(false).
     */
    private var scrollable = true

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    /**
     * With the flag off, super is skipped, so the pages keep every gesture, horizontal ones
     * included.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean =
        scrollable && super.onInterceptTouchEvent(event)

    /**
     * With the flag off, the touch is returned unconsumed and never reaches the drag handling in
     * super.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean = scrollable && super.onTouchEvent(event)
}
