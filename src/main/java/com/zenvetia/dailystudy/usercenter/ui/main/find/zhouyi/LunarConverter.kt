package com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi

import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import java.util.Locale

/**
 * The texts of a birth time as the divination screens show and send it. A birth time is a solar
 * [year, month (1-12), day, hour (0-23)], as LunarTimePickerDialog picks it; the lunar calendar is
 * worked out by lunar-java.
 */
object LunarConverter {
    /** "1990-01-01" */
    fun formatDate(date: IntArray): String =
        String.format(Locale.US, "%04d-%02d-%02d", date[0], date[1], date[2])

    /** "23:00" */
    fun formatHour(date: IntArray): String = String.format(Locale.US, "%02d:00", date[3])

    /** "1990年1月1日 23时" */
    fun formatSolar(date: IntArray): String = "${date[0]}年${date[1]}月${date[2]}日 ${date[3]}时"

    /** The same time on the lunar calendar, as "己巳年冬月初五 子时". */
    fun formatLunar(date: IntArray): String {
        val lunar = toLunar(date)
        return "${lunar.yearInGanZhi}年${lunar.monthInChinese}月${lunar.dayInChinese} ${lunar.timeZhi}时"
    }

    fun toLunar(date: IntArray): Lunar = Solar.fromYmdHms(date[0], date[1], date[2], date[3], 0, 0).lunar
}
