package datetime

import app.common.TimeUtils2

/** Times (milliseconds since the epoch) as text in the device's time zone. */
object DateFormatter {
    @JvmStatic
    fun format(millis: Long, pattern: String): String = TimeUtils2.formatTime(millis, pattern)

    /** An empty [pattern] gives "yyyy-MM-dd HH:mm". */
    @JvmStatic
    fun formatTime(millis: Long, pattern: String): String =
        if (pattern.isEmpty()) TimeUtils2.formatTime(millis) else format(millis, pattern)
}
