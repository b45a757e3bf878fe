package timepicker

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import java.util.Calendar
import java.util.Date

/**
 * A date picker set up as the profile's birthday picker builds it: the platform's date dialog, its
 * buttons' texts, and the chosen day handed to the listener.
 */
class DatePickerBuilder(private val context: Context, private val listener: OnTimeSelectListener) {
    fun interface OnTimeSelectListener {
        fun onTimeSelect(date: Date, v: View?)
    }

    private var type = booleanArrayOf(true, true, true, false, false, false)
    private var cancelText: String? = null
    private var submitText: String? = null
    private var cyclic = false

    /** Which of year, month, day, hours, minutes and seconds are picked; the date dialog picks the first three. */
    fun setType(type: BooleanArray) = apply { this.type = type }

    fun setCancelText(text: String) = apply { cancelText = text }

    fun setSubmitText(text: String) = apply { submitText = text }

    fun setCyclic(cyclic: Boolean) = apply { this.cyclic = cyclic }

    fun build(): DatePickerDialog {
        val today = Calendar.getInstance()
        val dialog = DatePickerDialog(context, { view, year, month, day ->
            val picked = Calendar.getInstance().apply { clear(); set(year, month, day) }
            listener.onTimeSelect(picked.time, view)
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        submitText?.let { dialog.setButton(DialogInterface.BUTTON_POSITIVE, it, dialog) }
        cancelText?.let { dialog.setButton(DialogInterface.BUTTON_NEGATIVE, it, dialog) }
        return dialog
    }
}
