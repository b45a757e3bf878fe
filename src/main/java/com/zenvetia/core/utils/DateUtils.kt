package com.zenvetia.core.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates and durations as the course screens show and compare them. Class times come as text
 * ("yyyy-MM-dd HH:mm[:ss]"); a text that does not parse counts as now.
 */
object DateUtils {
    private val textPatterns = arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")

    /** Milliseconds of a class time text, or 0 when it does not parse. */
    @JvmStatic
    fun toTimestamp(text: String?): Long {
        val value = text?.trim().orEmpty()
        value.toLongOrNull()?.let { return it }
        for (pattern in textPatterns) {
            try {
                return SimpleDateFormat(pattern, Locale.CHINA).parse(value)!!.time
            } catch (e: ParseException) {
                // the next pattern
            }
        }
        return 0L
    }

    /** Whole minutes from now until the time (negative once it has passed). */
    @JvmStatic
    fun getMinuteDiff(time: String?): Long {
        val millis = toTimestamp(time)
        return if (millis == 0L) 0L else (millis - System.currentTimeMillis()) / 60_000L
    }

    @JvmStatic
    fun getMinutesDiff(time: String?): Long = getMinuteDiff(time)

    @JvmStatic
    fun getTimeDiffFromNow(time: String?): Long = getMinuteDiff(time)

    /** "HH:mm" of a time in milliseconds. */
    @JvmStatic
    fun formatTime(millis: Long): String = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date(millis))

    /** A duration in milliseconds as "mm:ss", or "H:mm:ss" from an hour on. */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val seconds = (millis.coerceAtLeast(0L) / 1000L)
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }

    /** A play position in milliseconds, as formatDuration writes it. */
    @JvmStatic
    fun formatPosition(millis: Int): String = formatDuration(millis.toLong())

    @JvmStatic
    @JvmOverloads
    fun formatDate(date: Date?, pattern: String = "yyyy-MM-dd"): String =
        if (date == null) "" else SimpleDateFormat(pattern, Locale.CHINA).format(date)

    @JvmStatic
    fun formatDate(millis: Long, pattern: String): String = formatDate(Date(millis), pattern)

    /** "今天" or "昨天" for those days' dates ("yyyy-MM-dd"), else the date itself. */
    @JvmStatic
    fun toDisplayDate(date: String): String {
        val day = Calendar.getInstance()
        val today = formatDate(day.time)
        day.add(Calendar.DAY_OF_YEAR, -1)
        return when (date) {
            today -> "今天"
            formatDate(day.time) -> "昨天"
            else -> date
        }
    }
}
