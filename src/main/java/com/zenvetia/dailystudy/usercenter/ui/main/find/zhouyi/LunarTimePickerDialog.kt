/*
 * Shows a bottom-anchored dialog where the user picks a year, month, day and hour on a wheel
 * picker, switches between solar and lunar display, and on confirm writes the choice into the
 * activity-scoped ZhouYiViewModel. newInstance stores the initial Calendar and lunar flag in the
 * arguments, and lazy properties read them back. onViewCreated sizes the window, binds the view,
 * then initView marks the matching radio button and configures the picker before setupListeners
 * attaches handlers. The binding exists only from onViewCreated until onDestroyView.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.res.LayoutIds
import app.res.ViewIds
import app.resources3.StyleRes2
import com.contrarywind.view.WheelView
import com.zenvetia.appblogic.databinding.DialogCustomTimePickerBinding
import java.util.Calendar
import java.util.Date

class LunarTimePickerDialog : DialogFragment(LayoutIds.dialog_custom_time_picker) {

    private var binding: DialogCustomTimePickerBinding? = null
    /**
     * Throws if read before binding is set in onViewCreated or after onDestroyView clears it.
     */
    private val bind: DialogCustomTimePickerBinding get() = binding!!
    private val viewModel by activityViewModels<ZhouYiViewModel>()

    companion object {
        fun newInstance(startDate: Calendar?, isLunar: Boolean): LunarTimePickerDialog {
            val fragment = LunarTimePickerDialog()
            val bundle = Bundle()
            bundle.putSerializable("startDate", startDate)
            bundle.putBoolean("isLunar", isLunar)
            fragment.arguments = bundle
            return fragment
        }

        // Computed once, when the companion object is first initialised, so it keeps that year for
        // the rest of the process.
        private val currentYear = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }.get(Calendar.YEAR)
    }

    private val pickerView by lazy {
        TimePickerView(bind.root)
    }

    private val startDate: Calendar by lazy {
        // If the argument is missing or not a Calendar, the fallback is 1 January 1990 at 23:00.
        // Calendar months are zero-based, so 0 is January.
        arguments?.getSerializable("startDate") as? Calendar ?: Calendar.getInstance().apply {
            set(1990, 0, 1, 23, 0)
        }
    }

    private val lunarEnabled: Boolean by lazy {
        // With no arguments at all, the picker starts in solar mode.
        arguments?.getBoolean("isLunar", false) ?: false
    }

    private fun setupWindow() {
        dialog?.window?.let { window ->
            val params = window.attributes
            window.setGravity(Gravity.BOTTOM)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }

    /**
     * The year range is set before setInitialDate applies the stored date.
     */
    private fun configurePicker() {
        pickerView.run {
            // 时间范围：1945-当前年份
            setStartYear(1945)
            setEndYear(currentYear)
            // 设置选中日期
            setInitialDate()
            setPadding(0, 0, 0, 0)
            setVisibleItems(5)
            setCyclic(true)
            setShowLabel(false)
            setTextBold(false)
            setDividerColor(Color.parseColor("#EAEBED"))
            setDividerType(WheelView.DividerType.FILL)
            setLineSpacing(4f)
            setTextColorOuter(Color.parseColor("#333333"))
            setTextColorCenter(Color.parseColor("#C54044"))
            setTextSize(16f)
            setTextGravity(Gravity.CENTER)
        }
    }

    /**
     * The Calendar fields are passed as they are, with a zero-based month. For example, 15 March
     * 1990 at 21:00 becomes setSelectedDate(1990, 2, 15, 21). The calendar mode is set before the
     * date is selected.
     */
    private fun setInitialDate() {
        pickerView.setLunar(lunarEnabled)
        val year = startDate.get(Calendar.YEAR)
        val month = startDate.get(Calendar.MONTH)
        val day = startDate.get(Calendar.DAY_OF_MONTH)
        val hour = startDate.get(Calendar.HOUR_OF_DAY)
        pickerView.setSelectedDate(year, month, day, hour)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the dialog is built, so the theme takes effect.
        setStyle(STYLE_NORMAL, StyleRes2.videoDialogPortraitTheme)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow()
        binding = DialogCustomTimePickerBinding.bind(view)
        initView()
        setupListeners()
    }

    /**
     * Runs before setupListeners, so checking the initial radio button does not fire the change
     * handler.
     */
    private fun initView() {
        if (lunarEnabled) {
            bind.rbLunar.isChecked = true
        } else {
            bind.rbSolar.isChecked = true
        }
        configurePicker()
    }

    private fun setupListeners() {
        // On each toggle, the wheel's current date string is parsed, falling back to now if parse
        // returns null. The mode is switched, then the same year, month, day and hour are selected
        // again. runCatching swallows any parse failure, and the picker is then left unchanged.
        bind.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            runCatching {
                val instance = Calendar.getInstance()
                val date = TimePickerView.dateFormat.parse(pickerView.getDateString())
                instance.time = date ?: Date(System.currentTimeMillis())
                val year = instance.get(Calendar.YEAR)
                val month = instance.get(Calendar.MONTH)
                val day = instance.get(Calendar.DAY_OF_MONTH)
                val hour = instance.get(Calendar.HOUR_OF_DAY)
                when (checkedId) {
                    ViewIds.rb_solar -> {
                        pickerView.setLunar(false)
                    }

                    ViewIds.rb_lunar -> {
                        pickerView.setLunar(true)
                    }
                }
                pickerView.setSelectedDate(year, month, day, hour)
            }
        }

        bind.tvCancel.setOnClickListener {
            dismiss()
        }

        // Stores the display text, selected values and lunar flag in the shared view model, then
        // closes the dialog.
        bind.tvConfirm.setOnClickListener {
            val times = pickerView.getSelectedValues()
            viewModel.birthdayText.value = pickerView.getSelectedDateText()
            viewModel.birthdayDate.value = times
            viewModel.isLunarCalendar.value = pickerView.getLunarDisplay()
            dismiss()
        }

    }
}
