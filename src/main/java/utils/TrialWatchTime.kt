package utils

import android.content.Context

/**
 * How long the learner has watched a trial lesson, kept per lesson (its courseOnShowId) across
 * sessions, in milliseconds.
 */
private const val PREFS = "bf_trial_watch_time"

fun getTrialWatchTime(context: Context, courseOnShowId: String?): Long =
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(courseOnShowId.orEmpty(), 0L)

fun addTrialWatchTime(context: Context, courseOnShowId: String?, time: Long) {
    val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    val key = courseOnShowId.orEmpty()
    prefs.edit().putLong(key, prefs.getLong(key, 0L) + time).apply()
}
