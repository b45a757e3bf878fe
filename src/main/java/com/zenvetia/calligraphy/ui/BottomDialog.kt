/*
 * Bottom sheet dialog that takes its content layout, outside-touch cancel flag and optional setup
 * callback from a Builder and applies them while it is being constructed. onCreate then sizes the
 * window to the shorter screen side and makes the status bar transparent.
 */
package com.zenvetia.calligraphy.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.resources3.StyleRes2

open class BottomDialog(context: Context, builder: Builder) :
    BottomSheetDialog(context, StyleRes2.shareDialogTheme) {

    class Builder {
        /**
         * Zero until setLayoutId is called, and it is passed as is to setContentView.
         */
        private var layoutId = 0

        fun getLayoutId() = layoutId

        fun setLayoutId(id: Int): Builder {
            layoutId = id
            return this
        }

        private var canceledOnTouchOutside: Boolean = true

        fun isCanceledOnTouchOutside() = canceledOnTouchOutside

        private var callback: ((AppCompatDelegate, Dialog) -> Unit)? = null

        fun getCallback() = callback
    }

    init {
        // Runs in init, before onCreate, so the callback below already sees the content view and
        // the delegate.
        setContentView(builder.getLayoutId())
        setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside())
        // Skipped when no callback is held; otherwise it receives the AppCompat delegate and this
        // dialog.
        builder.getCallback()?.invoke(delegate, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            val defaultMetrics = it.windowManager.defaultDisplay
            val metrics = DisplayMetrics()
            // Real metrics cover the whole display. On a 1080x2400 screen the width is 1080 in
            // portrait, and also 1080 in landscape (2400x1080).
            defaultMetrics.getRealMetrics(metrics)
            // Width is limited to the shorter side of the screen
            it.setLayout(metrics.widthPixels.coerceAtMost(metrics.heightPixels), ViewGroup.LayoutParams.MATCH_PARENT)
            it.statusBarColor = Color.TRANSPARENT
        }
    }
}
