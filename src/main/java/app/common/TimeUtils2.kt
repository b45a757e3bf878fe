package app.common

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Times of the app's data as text and back, in the device's time zone. Times are milliseconds
 * since the epoch unless a name says seconds; date texts are "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss".
 */
object TimeUtils2 {
    private const val DATE = "yyyy-MM-dd"
    private const val MINUTES = "yyyy-MM-dd HH:mm"
    private const val SECONDS = "yyyy-MM-dd HH:mm:ss"

    private fun format(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    @JvmStatic fun formatTime(millis: Long): String = format(millis, MINUTES)
    @JvmStatic fun formatTime(millis: Long, pattern: String): String = format(millis, pattern)
    @JvmStatic fun formatTime(time: String?): String = format(toMillis(time), MINUTES)
    @JvmStatic fun formatDate(millis: Long): String = format(millis, DATE)
    @JvmStatic fun formatDate(date: Date?): String? = date?.let { format(it.time, DATE) }
    @JvmStatic fun formatDate(time: String?): String = format(toMillis(time), DATE)
    @JvmStatic fun formatDateTime(millis: Long): String = format(millis, SECONDS)
    @JvmStatic fun formatTimestamp(millis: String?): String = format(millis?.toLongOrNull() ?: 0L, SECONDS)
    @JvmStatic fun formatUpdateTime(millis: Long): String = format(millis, MINUTES)
    @JvmStatic fun formatBirthday(millis: Long): String = format(millis, DATE)
    @JvmStatic fun formatStartTime(millis: Long): String = format(millis, "HH:mm")
    @JvmStatic fun getDateByTimeStamp(millis: Long): String = format(millis, DATE)
    @JvmStatic fun getDateByTimeStampYmdhm(millis: Long): String = format(millis, MINUTES)

    /** Seconds as "mm:ss", or "HH:mm:ss" from an hour on. */
    @JvmStatic
    fun formatDuration(seconds: Long): String {
        val s = seconds.coerceAtLeast(0)
        val hours = s / 3600
        val minutes = s % 3600 / 60
        return if (hours > 0) String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, s % 60)
        else String.format(Locale.US, "%02d:%02d", minutes, s % 60)
    }

    @JvmStatic fun formatDuration(context: Context?, seconds: Long): String = formatDuration(seconds)
    @JvmStatic fun formatCountDown(millis: Long): String = formatDuration(millis / 1000)

    @JvmStatic
    fun isSameDay(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic fun isFuture(time: Long, now: Long): Boolean = time > now

    /** Whether a start lies ahead within the next day, the span a countdown is shown for. */
    @JvmStatic fun isCountingDown(start: Long, now: Long): Boolean = start > now && start - now <= TimeUnit.DAYS.toMillis(1)

    /** Whether two times lie less than a day apart. */
    @JvmStatic fun isRecent(now: Long, time: Long): Boolean = Math.abs(now - time) < TimeUnit.DAYS.toMillis(1)

    /** Milliseconds from now until a time given as text. */
    @JvmStatic fun getGapTime(time: String?): Long = toMillis(time) - System.currentTimeMillis()

    /** A time text ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or milliseconds) as milliseconds; 0 when unreadable. */
    @JvmStatic
    fun toMillis(time: String?): Long {
        if (time.isNullOrBlank()) return 0L
        time.toLongOrNull()?.let { return it }
        for (pattern in listOf(SECONDS, MINUTES, DATE)) {
            val millis = toMillis(time, pattern)
            if (millis != 0L) return millis
        }
        return 0L
    }

    @JvmStatic
    fun toMillis(time: String?, pattern: String): Long = try {
        time?.let { SimpleDateFormat(pattern, Locale.getDefault()).parse(it)?.time } ?: 0L
    } catch (e: ParseException) {
        0L
    }

    @JvmStatic fun toTimestamp(time: String?): Long = toMillis(time)

    @JvmStatic fun toBirthDate(millis: Long): Date = Date(millis)

    /** Whole years from a birth date to today. */
    @JvmStatic
    fun getAge(birth: Date): Int {
        val now = Calendar.getInstance()
        val born = Calendar.getInstance().apply { time = birth }
        var age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR)
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH) ||
            (now.get(Calendar.MONTH) == born.get(Calendar.MONTH) &&
                now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) age--
        return age.coerceAtLeast(0)
    }
}
