/*
 * Builds a bottom sheet of text rows in code. build hands the Builder itself to the dialog's init,
 * which lays out the rows at once. Labels and cancel text are read only then, but the row and
 * dismiss handlers look up builder.callback each time they fire, so a callback set after build
 * still gets the events.
 */
package com.zenvetia.calligraphy.base

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet listing actions, one row each, with a cancel row at the end. Picking a row
 * reports its position and closes the sheet; every way of closing it reports onDismiss.
 */
class ActionMenuDialog private constructor(context: Context, builder: Builder) : BottomSheetDialog(context) {

    interface MenuCallback {
        fun onItemSelected(position: Int)
        fun onDismiss()
    }

    init {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // 50dp in pixels, truncated; at density 2.75 that is 137.
        val rowHeight = (context.resources.displayMetrics.density * 50).toInt()
        fun addRow(text: String, onClick: () -> Unit) = list.addView(TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            textSize = 16f
            setOnClickListener { onClick() }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight))
        builder.items.forEachIndexed { position, item ->
            addRow(item) {
                builder.callback?.onItemSelected(position)
                // The callback runs before dismiss, so onItemSelected always comes before the
                // onDismiss it triggers.
                dismiss()
            }
        }
        // The cancel row reports only onDismiss, never a position.
        addRow(builder.cancelText) { dismiss() }
        setContentView(list)
        // With false, back and outside taps no longer close the sheet, but the rows still do.
        setCancelable(builder.cancelable)
        setOnDismissListener { builder.callback?.onDismiss() }
    }

    class Builder(private val context: Context) {
        internal var items: List<String> = emptyList()
        internal var cancelText: String = context.getString(android.R.string.cancel)
        internal var callback: MenuCallback? = null
        internal var cancelable = true

        fun setItems(vararg items: String) = apply { this.items = items.toList() }

        fun setCancelText(text: String) = apply { cancelText = text }

        fun setCallback(callback: MenuCallback) = apply { this.callback = callback }

        fun setListener(listener: MenuCallback) = setCallback(listener)

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun build() = ActionMenuDialog(context, this)
    }
}
