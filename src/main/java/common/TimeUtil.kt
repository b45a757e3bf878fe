package common

import app.common.TimeUtils2
import com.zenvetia.calligraphy.utils.TimeUtils

/**
 * The credit screen's time helpers, under the names it calls: the app's own formatting and parsing.
 */
object TimeUtil {
    /** "yyyy-MM-dd HH:mm:ss" of millis. */
    @JvmStatic
    fun getTimeSecond(millis: Long): String = TimeUtils2.formatDateTime(millis)

    /** The millis of a "yyyy-MM-dd HH:mm:ss" time; 0 when it does not parse. */
    @JvmStatic
    fun getLongTime(time: String?): Long = TimeUtils.parseTime(time)
}
