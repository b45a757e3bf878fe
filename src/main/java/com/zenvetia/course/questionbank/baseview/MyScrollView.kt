package com.zenvetia.course.questionbank.baseview

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** The result page's scroll view: tells its listener each scroll, top first (the title bar fades in by it). */
class MyScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    fun interface OnMyScrollViewListener {
        fun onScrollChanged(view: MyScrollView, top: Int, oldTop: Int, left: Int)
    }

    private var listener: OnMyScrollViewListener? = null

    fun setOnMyScrollViewListener(listener: OnMyScrollViewListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listener?.onScrollChanged(this, t, oldt, l)
    }
}
