/*
 * A dialog base that picks a portrait or landscape dialog theme and stretches its window to fill
 * the screen. Orientation is read from resources in onCreate and updated on each configuration
 * change. Subclasses read the result through isPortrait. The window is sized in onActivityCreated,
 * after the dialog and its window exist.
 */
package com.zenvetia.bf.fragment

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import resources.R
import androidx.fragment.app.DialogFragment

/**
 * 横竖屏切换 主要改变style
 */
open class HVBaseDialog : DialogFragment() {

    /**
     * Defaults to true until onCreate reads the real orientation, so reading isPortrait before
     * onCreate reports portrait.
     */
    private var portrait = true


    private fun applyDialogTheme() {
        if (portrait) {
            // setStyle is called from onCreate, so the theme is set before the dialog itself is
            // created.
            setStyle(STYLE_NORMAL, R.style.bfCommonDialogTheme)
        } else {
            setStyle(STYLE_NORMAL, R.style.bfCommonLandDialogTheme)
        }
    }

    private fun applyWindowSize() {
        val win : Window? = dialog?.window
        // The transparent background and MATCH_PARENT size let the dialog's layout cover the whole
        // window.
        win?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = win?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        // The attributes are assigned back so the window applies the new size. Nothing happens if
        // there is no dialog window.
        win?.attributes = params
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        applyWindowSize()

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        portrait =  Configuration.ORIENTATION_PORTRAIT == newConfig.orientation
        applyDialogTheme()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        portrait =  Configuration.ORIENTATION_PORTRAIT == resources.configuration.orientation
        applyDialogTheme()
    }

    protected val isPortrait: Boolean
        get() = portrait


}
