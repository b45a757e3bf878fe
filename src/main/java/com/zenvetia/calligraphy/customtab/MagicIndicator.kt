package com.zenvetia.calligraphy.customtab

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The tab strip above a pager. It shows its navigator and hands page selections on to it.
 */
class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var navigator: CommonNavigator? = null
        set(value) {
            if (field === value) return
            removeAllViews()
            field = value
            value?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }

    /** Marks the tab at position as selected, as a page selection would. */
    fun selectTab(position: Int) = onPageSelected(position)
}
