package com.zenvetia.dailystudy.usercenter.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.widget.PopupWindow
import androidx.viewbinding.ViewBinding

/**
 * A popup window showing a binding's root at the given size; it closes on a touch outside. The
 * subclass wires the binding's views in bindView, which runs once, as the popup is made.
 */
abstract class BasePopup(
    val context: Context,
    width: Int,
    height: Int,
    viewBinding: ViewBinding
) : PopupWindow(viewBinding.root, width, height, true) {

    init {
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
        @Suppress("LeakingThis")
        bindView(viewBinding)
    }

    abstract fun bindView(viewBinding: ViewBinding)
}
