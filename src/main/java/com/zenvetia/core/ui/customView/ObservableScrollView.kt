/*
 * A ScrollView that forwards every scroll change to at most one listener, after the base class has
 * handled it.
 */
package com.zenvetia.core.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class ObservableScrollView : ScrollView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


    private var scrollListener: OnScrollChangedListener? = null

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(x, y, oldX, oldY)
        // The listener receives both the new and the previous scroll positions in pixels.
        scrollListener?.onScrollChanged2(this, x, y, oldX, oldY)
    }

    fun setScrollViewListener(listener: OnScrollChangedListener?) {
        // A later call replaces the earlier listener, and null stops notifications.
        scrollListener = listener
    }

    interface OnScrollChangedListener {
        fun onScrollChanged2(scrollView: ObservableScrollView?, x: Int, y: Int, oldX: Int, oldY: Int)
    }
}
