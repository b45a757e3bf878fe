package com.zenvetia.course.home

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zenvetia.course.entity.FreeCourseEntity

/**
 * A free course's review item (item_exp_review): its ViewModel is told which course was tapped.
 */
class ExpReviewItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The item's click target: opens the tapped course. */
    interface ViewModel {
        fun intentCourse(course: FreeCourseEntity?)
    }
}
