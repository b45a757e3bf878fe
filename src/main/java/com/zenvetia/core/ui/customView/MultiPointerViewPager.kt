/*
 * Extends ViewPager so that any exception thrown during touch interception or touch handling is
 * caught and returned as false. The event is then treated as not intercepted or not consumed,
 * instead of propagating.
 */
package com.zenvetia.core.ui.customView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class MultiPointerViewPager : ViewPager {

    private val tag = MultiPointerViewPager::class.java.simpleName

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        try {
            return super.onInterceptTouchEvent(event)
        } catch (ex: Exception) {
            val message = "MultiPointerViewPager  onInterceptTouchEvent 抛出异常 $ex"
            // False leaves the gesture with the child views.
            return false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        try {
            return super.onTouchEvent(event)
        } catch (ex: Exception) {
            val message = "MultiPointerViewPager  onTouchEvent 抛出异常 $ex"
            // False reports the event as unhandled to the parent.
            return false
        }
    }
}
