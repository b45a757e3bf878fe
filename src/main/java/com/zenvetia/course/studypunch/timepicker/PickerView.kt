package com.zenvetia.course.studypunch.timepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * The hour and minute wheels of the study-reminder time picker: a wheel over a list of texts, the
 * selection kept as an index into that list.
 */
class PickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NumberPicker(context, attrs) {

    /** The index of the selected text. */
    val currentSelected: Int
        get() = value

    fun setData(data: List<String>) {
        // the old texts are dropped first, as NumberPicker checks them against the new range
        displayedValues = null
        minValue = 0
        maxValue = (data.size - 1).coerceAtLeast(0)
        displayedValues = if (data.isEmpty()) null else data.toTypedArray()
    }

    fun setSelected(index: Int) {
        value = index
    }
}
