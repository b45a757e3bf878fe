/*
 * Shows a calendar dialog pinned to the top of the screen that marks days holding health records
 * and reports the day the user picks. Its arguments give the id passed to the view model's load,
 * whether the function group is shown, and an optional month view class name. After inflation,
 * onViewCreated starts the load and then wires the calendar; each record list the view model emits
 * is turned into a scheme map marking its days. Picked days that are not in the future go to
 * onDateSelected as an unpadded year-month-day string.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.common.DateFormats
import app.common.DensityUtils
import app.common.ToastUtils
import app.res.StringResources
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.zenvetia.appblogic.databinding.PopDatePickerBinding
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.HealthRecordEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel.HealthyRecordViewModel
import java.util.HashMap

class HealthRecordDialog : DialogFragment(),
    CalendarView.OnCalendarSelectListener {
    /**
     * Falls back to 0 when there are no arguments or the key is missing.
     */
    val bundleData by lazy { arguments?.getInt("bundleData") ?: 0 }

    private val functionVisible by lazy { arguments?.getBoolean("functionVisible",true) ?: true }

    /**
     * Holds a fully qualified class name; an empty string keeps the calendar's own month view.
     */
    private val customMonthView by lazy { arguments?.getString("customMonthView", "") ?: "" }

    private lateinit var binding: PopDatePickerBinding
    val viewModel: HealthyRecordViewModel by lazy { ViewModelProvider(this).get(HealthyRecordViewModel::class.java) }

    private var onDateSelected: ((String) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
    }

    /**
     * Call before the user picks a day; with a null onDateSelected, picks are dropped silently.
     */
    fun setCallbacks(onDateSelected: ((String) -> Unit)?, onDismiss: (() -> Unit)? = null) {
        this.onDateSelected = onDateSelected
        this.onDismiss = onDismiss
    }

    private fun initData(){
        viewModel.loadRecords(bundleData)
    }

    private fun initView(){
        binding.tvYearMonth.text =
            getString(StringResources.al_year_month, binding.calendarView.curYear, binding.calendarView.curMonth)
        binding.btnPrevious.setOnClickListener {
            binding.calendarView.scrollToPre()
        }
        binding.btnNext.setOnClickListener {
            binding.calendarView.scrollToNext()
        }
        binding.calendarView.setOnMonthChangeListener { year, month ->
            binding.tvYearMonth.text = getString(StringResources.al_year_month, year, month)
        }
        binding.calendarView.setOnCalendarSelectListener(this)

        binding.btnToday.setOnClickListener {
            binding.calendarView.scrollToCurrent()
        }
        binding.calendarView.u()
        // Observed with the fragment as owner, so the marks are rebuilt each time the record list
        // changes.
        viewModel.recordList.observe(this){
            binding.calendarView.setSchemeDate(buildSchemeMap(it))
        }
        // Hiding the functions also stops month scrolling, so the calendar stays on its current
        // month.
        binding.functionGroup.isVisible = if (functionVisible) {
            true
        } else {
            binding.calendarView.s()
            binding.calendarView.setMonthViewScrollable(false)
            false
        }
        if (customMonthView.isNotEmpty()) {
            // Class.forName throws ClassNotFoundException for a name that doesn't resolve, and
            // nothing here catches it.
            val customClz = Class.forName(customMonthView)
            binding.calendarView.setMonthView(customClz)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PopDatePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val dm = DisplayMetrics()
        this.activity?.windowManager?.defaultDisplay?.getMetrics(dm)

        // 设置Dialog的宽高
        dialog?.window?.setLayout(-1, -2)
        // The -1 and -2 above are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen's
        // width at its top, and the transparent background lets only the layout show.
        dialog?.window?.setGravity(Gravity.TOP)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 顶部留出 44dp 的内边距
        dialog?.window?.decorView?.setPadding(
            0,
            DensityUtils.dpToPx(requireContext(), 44f).toInt(),
            0,
            0
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps need the binding, so they run here, after onCreateView has inflated it.
        initData()
        initView()
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {}
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        // A future day shows a toast only when functions are visible; otherwise the tap is ignored
        // with no feedback.
        if (isFutureDate(calendar)) {
            if (functionVisible) {
                ToastUtils.show(
                    requireContext(),
                    getString(StringResources.al_calendar_select_tips)
                )
            }

        } else {
            val year = calendar?.year
            val month = calendar?.month
            val day = calendar?.day
            "callback data: $year-$month-$day"
            // Month and day are not zero-padded, so March 5 gives year-3-5; a null calendar passes
            // isFutureDate and yields null-null-null.
            onDateSelected?.invoke("$year-$month-$day")
        }
    }

    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        type: Int

    ): Calendar {

        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.addScheme(Calendar.Scheme().apply {

            this.type = type

        })
        return calendar

    }

    /**
     * Every record gets scheme type 2, whatever its content.
     */
    private fun getSchemeType(calendar: HealthRecordEntity?): Int {

        return 2

    }

    private fun buildSchemeMap(calendars: List<HealthRecordEntity>?): Map<String, Calendar>? {

        // Returns null rather than an empty map when there are no records.
        if (calendars.isNullOrEmpty()) return null
        val calendarMap: HashMap<String, Calendar> = HashMap()
        calendars.forEach {
            val year = DateFormats.getYear(it.recordTime ?: "0")
            val month = DateFormats.getMonth(it.recordTime ?: "0")
            val day = DateFormats.getDayOfMonth(it.recordTime ?: "0")
            "年：$year --- 月：$month --- 日：$day"
            val schemType = getSchemeType(it)
            // Keys are the Calendar's string form, so several records on one day collapse into one
            // entry and the last wins.
            calendarMap[getSchemeCalendar(year, month, day, schemType).toString()] =
                getSchemeCalendar(year, month, day, schemType)
        }
        return calendarMap
    }

    private fun isFutureDate(calendar: Calendar?): Boolean {
        calendar ?: return false

        val currentMillis = System.currentTimeMillis()

        // Builds local midnight of the picked day, with month minus 1 because java.util.Calendar
        // months start at 0; today's midnight is not after now, so today stays selectable while
        // tomorrow does not.
        val calendarMillis = java.util.Calendar.getInstance().apply {
            set(calendar.year, calendar.month - 1, calendar.day, 0, 0, 0)
        }.timeInMillis

        return currentMillis < calendarMillis
    }

}
