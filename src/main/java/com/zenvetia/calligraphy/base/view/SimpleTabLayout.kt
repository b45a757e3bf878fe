package com.zenvetia.calligraphy.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * The community's tab bar: a material TabLayout, with the text view its tab titles are set in. It
 * also works on a context without the app's theme (the my-work screen builds one on the
 * application context to title its tabs): such a context gets the AppCompat theme material needs.
 */
class SimpleTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TabLayout(withAppCompatTheme(context), attrs, defStyleAttr) {

    val tabText: TextView = TextView(context)

    private companion object {
        fun withAppCompatTheme(context: Context): Context {
            val themed = context.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.colorPrimary))
            val hasTheme = themed.hasValue(0)
            themed.recycle()
            return if (hasTheme) context else ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat_Light)
        }
    }
}
