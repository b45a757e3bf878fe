/*
 * setSelectedDate fills the wheels in order, year, month, day, hour, because each month and day
 * list depends on the wheels above it. The year and month listeners refill the lists below after
 * the user scrolls. In lunar mode the month and day wheels hold lunar months and days, and
 * getSelectedValues converts back to solar through lunar-java. startYear, endYear and showLabel
 * are read only when lists are filled.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi

import android.graphics.Typeface
import android.view.View
import app.res.ViewIds
import com.contrarywind.view.WheelView
import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarMonth
import com.nlf.calendar.LunarYear
import com.nlf.calendar.Solar
import com.nlf.calendar.util.LunarUtil
import com.nlf.calendar.util.SolarUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The four wheels (year, month, day, hour) of the birth-time picker in root, on the solar or the
 * lunar calendar; whichever is shown, the selection reads back as a solar time.
 */
class TimePickerView(root: View) {
    private val yearWheel: WheelView = root.findViewById(ViewIds.year)
    private val monthWheel: WheelView = root.findViewById(ViewIds.month)
    private val dayWheel: WheelView = root.findViewById(ViewIds.day)
    private val hourWheel: WheelView = root.findViewById(ViewIds.hour)
    private val wheels = listOf(yearWheel, monthWheel, dayWheel, hourWheel)

    private var startYear = 1900
    private var endYear = Calendar.getInstance().get(Calendar.YEAR)
    private var lunar = false
    private var showLabel = true
    /** The lunar months of the shown lunar year, a leap month as a negative month. */
    private var lunarMonths: List<LunarMonth> = emptyList()

    init {
        yearWheel.setOnItemSelectedListener { fillMonths(); fillDays() }
        monthWheel.setOnItemSelectedListener { fillDays() }
    }

    fun setStartYear(year: Int) { startYear = year }
    fun setEndYear(year: Int) { endYear = year }
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) = wheels.forEach { it.setPadding(left, top, right, bottom) }
    fun setVisibleItems(count: Int) = wheels.forEach { it.setItemsVisibleCount(count) }
    fun setCyclic(cyclic: Boolean) = wheels.forEach { it.setCyclic(cyclic) }
    fun setShowLabel(show: Boolean) { showLabel = show }
    fun setTextBold(bold: Boolean) = wheels.forEach { it.setTypeface(if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT) }
    fun setDividerColor(color: Int) = wheels.forEach { it.setDividerColor(color) }
    fun setDividerType(type: WheelView.DividerType) = wheels.forEach { it.setDividerType(type) }
    fun setLineSpacing(multiplier: Float) = wheels.forEach { it.setLineSpacingMultiplier(multiplier) }
    fun setTextColorOuter(color: Int) = wheels.forEach { it.setTextColorOut(color) }
    fun setTextColorCenter(color: Int) = wheels.forEach { it.setTextColorCenter(color) }
    fun setTextSize(size: Float) = wheels.forEach { it.setTextSize(size) }
    fun setTextGravity(gravity: Int) = wheels.forEach { it.setGravity(gravity) }

    /** Shows the lunar (true) or the solar calendar, keeping the selected time. */
    fun setLunar(isLunar: Boolean) {
        // The selection is read back before the mode flips, while the wheels still hold the old
        // calendar. An empty year wheel means nothing was selected yet, so nothing is restored.
        val selected = if (yearWheel.itemsCount > 0) getSelectedValues() else null
        lunar = isLunar
        // getSelectedValues gives months 1-12 while setSelectedDate counts them from 0, hence the
        // minus one.
        selected?.let { setSelectedDate(it[0], it[1] - 1, it[2], it[3]) }
    }

    /** Selects a solar time; month counts from 0, as Calendar's does. */
    fun setSelectedDate(year: Int, month: Int, day: Int, hour: Int) {
        var y = year
        var m = month + 1
        var d = day
        if (lunar) {
            // The solar time is turned into its lunar year, month and day; a leap month comes back
            // negative and is matched as such below.
            val l = Solar.fromYmdHms(year, month + 1, day, hour, 0, 0).lunar
            y = l.year; m = l.month; d = l.day
        }
        yearWheel.setItems((startYear..endYear).map { label(it.toString(), "年") })
        // Clamped to the wheel: with years 1900 to 1950, 1850 selects 1900 and 1960 selects 1950.
        yearWheel.currentItem = (y - startYear).coerceIn(0, endYear - startYear)
        fillMonths()
        // In lunar mode the month is found by value, leap sign included, and an unmatched month
        // selects the first. In solar mode, month m sits at index m - 1.
        monthWheel.currentItem = if (lunar) lunarMonths.indexOfFirst { it.month == m }.coerceAtLeast(0) else m - 1
        fillDays()
        dayWheel.currentItem = d - 1
        hourWheel.setItems((0..23).map { label(String.format(Locale.US, "%02d", it), "时") })
        hourWheel.currentItem = hour
    }

    private fun label(text: String, unit: String) = if (showLabel) text + unit else text

    private fun selectedYear() = startYear + yearWheel.currentItem

    private fun fillMonths() {
        if (lunar) {
            lunarMonths = LunarYear.fromYear(selectedYear()).months.filter { it.year == selectedYear() }
            // Leap months get the 闰 prefix, and the month's absolute value picks its name. The 月
            // unit is added here whatever showLabel says.
            monthWheel.setItems(lunarMonths.map {
                (if (it.isLeap) "闰" else "") + LunarUtil.MONTH[Math.abs(it.month)] + "月"
            })
        } else {
            monthWheel.setItems((1..12).map { label(it.toString(), "月") })
        }
    }

    private fun fillDays() {
        // Lunar months give their own day count, or 30 when the index has no month. Solar months
        // take theirs from SolarUtil, so February 1900 has 28 days.
        val count = if (lunar) lunarMonths.getOrNull(monthWheel.currentItem)?.dayCount ?: 30
        else SolarUtil.getDaysOfMonth(selectedYear(), monthWheel.currentItem + 1)
        dayWheel.setItems((1..count).map { if (lunar) LunarUtil.DAY[it] else label(it.toString(), "日") })
    }

    /** The selected time as a solar [year, month (1-12), day, hour]. */
    fun getSelectedValues(): IntArray {
        val hour = hourWheel.currentItem
        if (!lunar) return intArrayOf(selectedYear(), monthWheel.currentItem + 1, dayWheel.currentItem + 1, hour)
        // The month keeps its sign, so a leap month converts as the leap month; an index with no
        // month falls back to month 1.
        val month = lunarMonths.getOrNull(monthWheel.currentItem)?.month ?: 1
        val solar = Lunar.fromYmdHms(selectedYear(), month, dayWheel.currentItem + 1, hour, 0, 0).solar
        return intArrayOf(solar.year, solar.month, solar.day, hour)
    }

    /** The selected solar time in dateFormat. */
    fun getDateString(): String {
        val v = getSelectedValues()
        // Same pattern as dateFormat, so the text parses back: 1990, month 1, day 1, hour 23 gives
        // "1990-01-01 23".
        return String.format(Locale.US, "%04d-%02d-%02d %02d", v[0], v[1], v[2], v[3])
    }

    /** The selected time as the screens show it, on the calendar it was picked on. */
    fun getSelectedDateText(): String =
        getSelectedValues().let { if (lunar) LunarConverter.formatLunar(it) else LunarConverter.formatSolar(it) }

    fun getLunarDisplay(): Boolean = lunar

    companion object {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH", Locale.US)
    }
}
