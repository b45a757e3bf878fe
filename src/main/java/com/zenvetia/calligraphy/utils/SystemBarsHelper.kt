/*
 * Passes the status bar's top inset and the navigation bar's bottom inset to a callback each time
 * insets are dispatched to the view. The insets are then returned unchanged.
 */
package com.zenvetia.calligraphy.utils

import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object SystemBarsHelper {
    private fun handleInsets(action: (Int, Int) -> Unit, v: View, insets:WindowInsetsCompat): WindowInsetsCompat {
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val bottomNaviHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            action(statusBarHeight,bottomNaviHeight)
            return insets
    }

    /**
     * Replaces any insets listener set earlier on the same view.
     */
    fun applyInsetsListener(view:View, action:(statusBarHeight:Int,bottomNavigationHeight:Int) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v: View, insets: WindowInsetsCompat ->
            handleInsets(action,v,insets)
        }
    }

}
