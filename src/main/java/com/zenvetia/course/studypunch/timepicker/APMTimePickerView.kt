/*
 * Builds a three-wheel time picker for a 12-hour clock: a morning/afternoon wheel, an hour wheel
 * listing "01" to "12" and a minute wheel listing "00" to "59". The constructor inflates the
 * layout and fills the hour and minute lists. It hands those lists to the two pickers and gives
 * the period wheel an adapter that shows the selected label large and dark. setSelectedTime moves
 * all three wheels from a period label and two numbers. getRemindTime reads them back as an
 * "HH:mm" string, looking up the selected indexes in the same lists.
 */
package com.zenvetia.course.studypunch.timepicker

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvetia.core.ui.customView.pickerViewWheel.OnWheelChangedListener
import com.zenvetia.core.ui.customView.pickerViewWheel.WheelView
import com.zenvetia.core.ui.customView.wheel.WheelTextAdapter
import com.zenvetia.course.CourseColors
import com.zenvetia.course.CourseLayouts
import kotlinx.android.synthetic.main.layout_time_picker_study.*

/**
 * 上午下午picker
 */
class APMTimePickerView : FrameLayout {
    private val periods = listOf("上午", "下午")
    // Filled once in the constructor, index i holds hour i + 1 zero-padded, so index 0 is "01" and
    // index 11 is "12".
    private val hours = mutableListOf<String>()
    private val minutes = mutableListOf<String>()
    // Period text views keyed by their wheel index. They are recorded as the adapter builds them
    // so the change listener can restyle them, and a later build for the same index replaces the
    // stored view.
    private val textViews = SparseArray<TextView>()

    @JvmOverloads
    constructor(context: Context,
                attrs: AttributeSet? = null,
                defStyle: Int = 0) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(CourseLayouts.layout_time_picker_study, this, true)
        for (i in 1..12) {
            var hour = i.toString()
            if (hour.length < 2) hour = "0$hour"
            hours.add(hour)
        }

        picker_2.setData(hours)
        // Index 7 holds "08", so the hour wheel starts on 08 and the minute wheel below starts on
        // "00".
        picker_2.setSelected(7)

        for (i in 0..59) {
            var minite = i.toString()
            if (minite.length < 2) minite = "0$minite"
            minutes.add(minite)
        }
        picker_3.setData(minutes)
        picker_3.setSelected(0)
        apm_wheel.setViewAdapter(object : WheelTextAdapter(context, CourseLayouts.apm_timepicker_view) {
            override fun getItemsCount(): Int {
                return periods.size
            }

            override fun getItem(index: Int, cachedView: View?, parent: ViewGroup?): View {
                val view = LayoutInflater.from(context).inflate(CourseLayouts.apm_timepicker_view, parent, false)
                val textView = view as TextView
                // Only the item equal to the wheel's current index gets the 18sp dark style, and
                // every other item gets 12sp in the lighter colour.
                if (index == apm_wheel.currentItem) {
                    textView.textSize = 18f
                    textView.setTextColor(ContextCompat.getColor(context, CourseColors.color_value_333333))
                } else {
                    textView.textSize = 12f
                    textView.setTextColor(ContextCompat.getColor(context, CourseColors.color_value_99333333))
                }
                textView.text = periods[index]
                textViews.put(index, textView)
                return textView
            }

            override fun getItemText(index: Int): CharSequence? {
                return periods[index]
            }
        })
        apm_wheel.addChangingListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
                val changeMessage = "oldValue = $oldValue  newValue = $newValue"
                // Restyles every cached period view against the new index, since views built
                // earlier keep the style they had when they were made.
                for (i in 0 until textViews.size()) {
                    val key = textViews.keyAt(i)
                    val view = textViews.valueAt(i)
                    view.textSize = if (key == newValue) 18f else 12f
                    view.setTextColor(ContextCompat.getColor(context, if (key == newValue) CourseColors.color_value_333333 else CourseColors.color_value_99333333))
                }
            }
        })
        apm_wheel.isCyclic = false
        apm_wheel.setShowDividerLine(false)
    }

    /**
     * 设置时间
     */
    fun setSelectedTime(picker1: String, hour: Int, minute: Int) {
        picker_2.setSelected(0)
        picker_3.setSelected(0)
        // Any label other than exactly "上午" selects the afternoon item, index 1.
        if (picker1 == "上午") {
            apm_wheel.currentItem = 0
        } else {
            apm_wheel.currentItem = 1
        }

        // Hour is expected as 1 to 12 and minute as 0 to 59, since both become list indexes
        // directly: hour 3 selects index 2, which is "03".
        picker_2.setSelected(hour - 1)
        picker_3.setSelected(minute)
    }

    /**
     * 获取时间
     */
    fun getRemindTime(): String {
        val apmPosition = apm_wheel.currentItem
        // The selected indexes look up the same lists handed to the pickers, so the text read back
        // is the text the wheels show.
        val remindHour = hours[picker_2.currentSelected]
        val remindMinute = minutes[picker_3.currentSelected]
        // The morning keeps the padded hour, as in "08:30". The afternoon moves the hour past noon
        // and drops the padding, so "03" with "05" gives "15:05" and "12" stays "12".
        return if (apmPosition == 0) {
            remindHour + ":" + remindMinute
        } else {
            "" + (remindHour.toInt() % 12 + 12) + ":" + remindMinute
        }
    }
}
