/*
 * Converts date strings and timestamps for display. Text in "yyyy-MM-dd HH:mm:ss" is parsed and
 * re-emitted as "MM.dd HH:mm". "yyyy-MM-dd" strings are split into day, month and year numbers
 * through TimeUtils2.toMillis. Epoch milliseconds are formatted as "yyyy/MM/dd". All of these use
 * the device's default time zone and locale.
 */
package app.common

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
object DateFormats {
    private val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    fun formatShortDateTime(dateTimeStr: String?): String {
        // Null or empty input, a null parse result and any parse exception all produce an empty
        // string rather than an error.
        if (dateTimeStr.isNullOrEmpty()) return ""

        val newFormat = SimpleDateFormat("MM.dd HH:mm")
        return try {
            dateTimeFormat.parse(dateTimeStr)?.let { newFormat.format(it) } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Formatting the Date with a single field and converting it to Int drops any leading zero.
     * getMonth and getYear below follow the same path.
     */
    fun getDayOfMonth(time: String): Int {
        val date = Date(TimeUtils2.toMillis(time, "yyyy-MM-dd"))
        val dayFormat = SimpleDateFormat("d")
        return dayFormat.format(date).toInt()
    }

    fun getMonth(time: String): Int {
        val date = Date(TimeUtils2.toMillis(time, "yyyy-MM-dd"))
        val monthFormat = SimpleDateFormat("M")
        return monthFormat.format(date).toInt()
    }

    fun getYear(time: String): Int {
        val date = Date(TimeUtils2.toMillis(time, "yyyy-MM-dd"))
        val yearFormat = SimpleDateFormat("yyyy")
        return yearFormat.format(date).toInt()
    }

    fun formatDate(stamp: Long): String {
        val format = SimpleDateFormat("yyyy/MM/dd")
        return format.format(Date(stamp))
    }
}
