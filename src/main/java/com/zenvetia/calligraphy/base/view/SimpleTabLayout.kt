package com.zenvetia.calligraphy.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.TextView

/**
 * The community's tab bar: a horizontal strip of tabs (its own view, styled by the SimpleTabLayout
 * attributes, so it needs no material theme), with the text view its tab titles are set in.
 */
class SimpleTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    val tabText: TextView = TextView(context)
}
