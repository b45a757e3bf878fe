package app.common

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A dialog that offers a list of options and reports the index of the one picked; cancelling or
 * picking both end in onDismiss. Built with [Builder].
 */
object OptionPicker {

    interface OnSelectListener {
        fun onOptionSelected(which: Int)
        fun onDismiss() {}
    }

    interface OnOptionSelectListener : OnSelectListener

    interface OnOptionSelectedListener : OnSelectListener

    class Builder(private val context: Context) {
        private var options: Array<out String?> = emptyArray()
        private var cancelText: String? = null
        private var cancelable = true
        private var cyclic = false
        private var listener: OnSelectListener? = null

        fun setOptions(vararg options: String?) = apply { this.options = options }

        @JvmName("setOptionsArray")
        fun setOptions(options: Array<out String?>?) = apply { this.options = options ?: emptyArray() }

        fun setOptionsOrNull(options: Array<out String?>?) = setOptions(options)

        fun setOptionArray(options: Array<out String?>) = setOptions(options)

        fun setCancelText(text: String?) = apply { cancelText = text }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        /** Whether the list wraps round; a list dialog has no ends to wrap, so it shows the same. */
        fun setCyclic(cyclic: Boolean) = apply { this.cyclic = cyclic }

        fun setListener(listener: OnSelectListener?) = apply { this.listener = listener }

        fun setOnSelectListener(listener: OnSelectListener?) = setListener(listener)

        fun setOnPickListener(listener: OnSelectListener?) = setListener(listener)

        fun build(): Dialog {
            val labels = options.map { it.orEmpty() }.toTypedArray()
            return AlertDialog.Builder(context)
                .setItems(labels) { _, which -> listener?.onOptionSelected(which) }
                .setNegativeButton(cancelText ?: context.getString(android.R.string.cancel), null)
                .setCancelable(cancelable)
                .create()
                .apply { setOnDismissListener { listener?.onDismiss() } }
        }
    }
}
