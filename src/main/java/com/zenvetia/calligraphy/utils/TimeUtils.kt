package com.zenvetia.calligraphy.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates as the screens show and send them: "yyyy-MM-dd" days, "yyyy-MM-dd HH:mm" times, weeks
 * from Monday to Sunday, in the default time zone.
 */
object TimeUtils {
    private const val DAY = "yyyy-MM-dd"
    private const val MINUTE = "yyyy-MM-dd HH:mm"
    private val PARSE_PATTERNS = arrayOf("yyyy-MM-dd HH:mm:ss", MINUTE, DAY)
    private val WEEK_DAYS = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /** One week, Monday to Sunday, as two "yyyy-MM-dd" days. */
    data class WeekRange(val startDate: String?, val endDate: String?)

    @JvmStatic
    fun format(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    @JvmStatic
    fun formatDate(millis: Long): String = format(millis, DAY)

    /** The day part of a time string; a string that can't be read is shown as it is. */
    @JvmStatic
    fun formatDate(time: String?): String {
        val millis = parseTime(time)
        return if (millis > 0) formatDate(millis) else time ?: ""
    }

    @JvmStatic
    fun formatTime(millis: Long): String = format(millis, MINUTE)

    @JvmStatic
    fun format_yyyy_MM_dd_(date: Date?): String = if (date == null) "" else format(date.time, DAY)

    /** A countdown as "HH:mm:ss", hours not wrapped at a day. */
    @JvmStatic
    fun timeFormation2(millis: Long): String {
        val seconds = (millis / 1000).coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /** Millis of "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; 0 when none fits. */
    @JvmStatic
    fun parseTime(time: String?): Long {
        if (time.isNullOrBlank()) return 0
        time.toLongOrNull()?.let { return it }
        for (pattern in PARSE_PATTERNS) {
            try {
                return SimpleDateFormat(pattern, Locale.getDefault()).parse(time.trim())!!.time
            } catch (e: ParseException) {
            }
        }
        return 0
    }

    @JvmStatic
    fun parseToMillis(time: String?): Long = parseTime(time)

    @JvmStatic
    fun toTimestamp(time: String?): Long = parseTime(time)

    @JvmStatic
    fun millis2Date(millis: Long): Date = Date(millis)

    @JvmStatic
    fun isSameDay(first: Long, second: Long): Boolean {
        val a = calendar(first)
        val b = calendar(second)
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    /** 0 before noon, 1 after. */
    @JvmStatic
    fun getTimeType(): Int = Calendar.getInstance().get(Calendar.AM_PM)

    @JvmStatic
    fun getCurrentDate(): String = formatDate(System.currentTimeMillis())

    @JvmStatic
    fun getYesterday(): Date = addDays(Date(), -1)

    @JvmStatic
    fun getNextDay(day: String): String = shiftDay(day, 1)

    @JvmStatic
    fun getPreviousDay(day: String): String = shiftDay(day, -1)

    @JvmStatic
    fun getChineseWeek(date: Date?): String =
        WEEK_DAYS[calendar(date?.time ?: System.currentTimeMillis()).get(Calendar.DAY_OF_WEEK) - 1]

    /** The Monday of the week that holds day. */
    @JvmStatic
    fun getWeekStartDate(day: String): String = formatDate(monday(parseTime(day)).timeInMillis)

    /** The Sunday of the week that holds day. */
    @JvmStatic
    fun getWeekEndDate(day: String): String = formatDate(monday(parseTime(day)).apply { add(Calendar.DAY_OF_MONTH, 6) }.timeInMillis)

    /** Every week from the one holding start to the one holding end, oldest first. */
    @JvmStatic
    fun getBetweenWeeks(start: String, end: String): List<WeekRange>? {
        val week = monday(parseTime(start))
        val last = monday(parseTime(end))
        val weeks = ArrayList<WeekRange>()
        while (!week.after(last)) {
            val first = formatDate(week.timeInMillis)
            week.add(Calendar.DAY_OF_MONTH, 6)
            weeks.add(WeekRange(first, formatDate(week.timeInMillis)))
            week.add(Calendar.DAY_OF_MONTH, 1)
        }
        return weeks
    }

    private fun calendar(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }

    private fun monday(millis: Long) = calendar(millis).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        val fromMonday = (get(Calendar.DAY_OF_WEEK) + 5) % 7
        add(Calendar.DAY_OF_MONTH, -fromMonday)
    }

    private fun addDays(date: Date, days: Int) = calendar(date.time).apply { add(Calendar.DAY_OF_MONTH, days) }.time

    private fun shiftDay(day: String, days: Int) = formatDate(addDays(Date(parseTime(day)), days).time)
}
