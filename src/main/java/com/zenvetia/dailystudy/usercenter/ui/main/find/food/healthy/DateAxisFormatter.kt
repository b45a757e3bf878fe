package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import com.github.mikephil.charting.formatter.ValueFormatter
import com.zenvetia.calligraphy.utils.TimeUtils

/**
 * The weekly charts' day labels ("MM.dd"): x counts the days from startDate ("yyyy-MM-dd"), from 0,
 * or from 1 when the chart's entries start at 1 ([fromOne]).
 */
class DateAxisFormatter(private val startDate: String, private val fromOne: Boolean = false) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val day = value.toInt() - if (fromOne) 1 else 0
        val millis = TimeUtils.parseTime(startDate) + day * 24L * 3600 * 1000
        return TimeUtils.format(millis, "MM.dd")
    }
}
