/*
 * Assigns one click listener, or null to clear it, to every given view.
 */
package com.zenvetia.calligraphy.utils

import android.view.View

object ClickBinder {
    fun setClickListeners(listener: View.OnClickListener?, vararg views: View) {
        views.forEach { it.setOnClickListener(listener) }
    }
}
