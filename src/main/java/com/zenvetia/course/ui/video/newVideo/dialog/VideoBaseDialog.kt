/*
 * Base dialog for the video screens that shows as a bottom sheet in portrait and as a right-side
 * panel in landscape. The orientation is captured in onCreate and refreshed on each configuration
 * change. updateTheme then picks the matching theme, and applyWindowStyle resizes the live window,
 * which exists only from onActivityCreated on. Subclasses reach the shared SpeedChangeListener
 * through getListener, and their layout must include a ViewDialogCommonTitle with the common_title
 * id, whose close action dismisses the dialog.
 */
package com.zenvetia.course.ui.video.newVideo.dialog

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.resources3.ColorIds
import app.resources3.DrawableRes2
import app.resources3.StyleRes2
import app.common.DensityUtils
import app.course.res.ViewIds

public open class VideoBaseDialog : DialogFragment() {
    private var isPortrait = true
    private var listener: SpeedChangeListener? = null

    protected fun isPortrait() = isPortrait

    protected fun getListener() = listener

    open fun setListener(listener: SpeedChangeListener?) {
        this.listener = listener
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isPortrait = Configuration.ORIENTATION_PORTRAIT == newConfig.orientation
        // setStyle only affects a dialog created afterwards, so the existing window is restyled
        // directly on the next line.
        updateTheme()
        dialog?.let { applyWindowStyle(it) }
    }

    fun updateTheme() {
        setStyle(DialogFragment.STYLE_NORMAL, if (isPortrait)StyleRes2.videoDialogPortraitTheme else StyleRes2.videoDialogLandscapeTheme)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.let { applyWindowStyle(it) }
    }

    fun applyWindowStyle(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            val lp = window.attributes
            // Portrait is bottom-anchored, full width, with the height of its content. Landscape
            // is right-anchored, full height and 375 dp wide, which is 1125 px at density 3.
            if (isPortrait) {
                window.setGravity(Gravity.BOTTOM)
                window.setBackgroundDrawableResource(
                    DrawableRes2.white_4_up
                )
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            } else {
                window.setGravity(Gravity.END)
                // context!! throws if the fragment is no longer attached.
                window.setBackgroundDrawable(
                    ColorDrawable(ContextCompat.getColor(context!!, ColorIds.color_value_b3000000))
                )
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                lp.width = DensityUtils.dpToPx(context, 375F).toInt()
            }
            window.attributes = lp
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isPortrait = Configuration.ORIENTATION_PORTRAIT == resources.configuration.orientation
        updateTheme()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A layout without this view fails here, because the lookup result is used without a null
        // check.
        view.findViewById<ViewDialogCommonTitle>(ViewIds.common_title).setCloseListener {
            onCloseClicked(it)
        }
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }
}
