package com.zenvetia.calligraphy.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/** The community's tab bar: a material TabLayout, with the text view its tab titles are set in. */
class SimpleTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TabLayout(context, attrs, defStyleAttr) {

    val tabText: TextView = TextView(context)
}
