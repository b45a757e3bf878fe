/* The views of layout/layout_time_picker_study.xml by their ids, as the Kotlin Android Extensions plugin gave them to the
 * files importing this package (the plugin no longer exists for this Kotlin); the picker view that inflates
 * the layout into itself reads them on itself. */
package kotlinx.android.synthetic.main.layout_time_picker_study

import android.view.View
import com.zenvetia.core.ui.customView.pickerViewWheel.WheelView
import com.zenvetia.course.studypunch.timepicker.PickerView
import com.zenvetia.dailystudy.R

val View.apm_wheel: WheelView get() = findViewById(R.id.apm_wheel)
val View.picker_2: PickerView get() = findViewById(R.id.picker_2)
val View.picker_3: PickerView get() = findViewById(R.id.picker_3)
