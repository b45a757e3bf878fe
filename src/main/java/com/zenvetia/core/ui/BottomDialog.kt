/*
 * Bottom sheet dialog configured by a Builder: the init block applies the layout and outside-touch
 * cancel flag and hands the dialog's AppCompat delegate and the dialog itself to the builder
 * callback, and onCreate sizes the window.
 */
package com.zenvetia.core.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import app.resources3.StyleRes2
import com.google.android.material.bottomsheet.BottomSheetDialog

open class BottomDialog(context: Context, builder: Builder) :
    BottomSheetDialog(context, StyleRes2.shareDialogTheme) {
    init {
        setContentView(builder.layoutRes)
        setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside)
        // Runs after setContentView, so the callback can already find views from the layout.
        builder.callBack?.invoke(delegate, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            val defaultDisplay = windowManager.defaultDisplay
            val metrics = DisplayMetrics()
            defaultDisplay.getRealMetrics(metrics)
            // Width is the smaller real screen side, so on a 2400x1080 landscape screen the sheet
            // is 1080 pixels wide in either orientation.
            setLayout(
                metrics.widthPixels.coerceAtMost(metrics.heightPixels),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setStatusBarColor(Color.TRANSPARENT)
        }
    }

    class Builder {
        var layoutRes = 0
            private set
        var callBack: ((AppCompatDelegate, Dialog) -> Unit)? = null
            private set
        var isCanceledOnTouchOutside = true
            private set


        fun setCanceledOnTouchOutside2(canceledOnTouchOutside: Boolean) = apply {
            isCanceledOnTouchOutside = canceledOnTouchOutside
        }

        fun setLayoutRes(layoutRes: Int) = apply {
            this.layoutRes = layoutRes
        }

        fun setCallBack(callBack: (AppCompatDelegate, Dialog) -> Unit) = apply {
            this.callBack = callBack
        }

        /**
         * The builder is read only in init, so changing it after build does not affect this
         * dialog.
         */
        fun build(context: Context) = BottomDialog(context, this)
    }
}
