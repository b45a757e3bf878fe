/*
 * ViewPager subclass whose touch overrides hand every event straight to the standard ViewPager, so
 * paging and intercepting behave as in ViewPager.
 */
package com.zenvetia.course.questionbank

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ExamForbidToRightViewPager @JvmOverloads constructor(mContext: Context,
                                                           attributeSet: AttributeSet? = null) : ViewPager(mContext, attributeSet) {
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {

            }

            MotionEvent.ACTION_MOVE -> {
                val message = "onTouchEvent${currentItem}"
            }
        }
        return super.onTouchEvent(ev)
    }
}
