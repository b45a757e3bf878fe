/*
 * Turns millisecond timestamps into display text: a relative phrase from app string resources for
 * gaps under thirty days, otherwise the shared year.month.day hour:minute format, which also
 * covers timestamps later than now.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import app.resources.StringResourceIds
import com.zenvetia.calligraphy.base.AppContextHolder
import java.text.SimpleDateFormat

/**
 * The pattern uses the default locale and time zone, and this one instance serves both formatters.
 */
private val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm")

/**
 * 帖子时间处理(相对时间)
 */
fun Long.formatRelativeTime(): String {
    val timestamp = this
    val currentTime = System.currentTimeMillis()
    val diff = currentTime - timestamp
    when {
        // A timestamp ahead of the current clock is shown as an absolute date.
        diff < 0 -> {
            return dateFormat.format(timestamp)
        }
        // Integer division truncates, so a gap of 59,999 ms reads as 59 seconds.
        diff < 60 * 1000 -> {
            return AppContextHolder.getApp()
                .getString(StringResourceIds.PostCommonFunctionExt_string_seconds_ago, diff / 1000)
        }
        diff < 60 * 60 * 1000 -> {
            return AppContextHolder.getApp()
                .getString(StringResourceIds.PostCommonFunctionExt_string_minutes_ago, diff / (60 * 1000))
        }
        diff < 24 * 60 * 60 * 1000 -> {
            return AppContextHolder.getApp()
                .getString(StringResourceIds.PostCommonFunctionExt_string_hours_ago, diff / (60 * 60 * 1000))
        }
        diff < 7 * 24 * 60 * 60 * 1000 -> {
            return AppContextHolder.getApp()
                .getString(StringResourceIds.PostCommonFunctionExt_string_days_ago, diff / (24 * 60 * 60 * 1000))
        }
        // The comparison is done in seconds because thirty days in milliseconds would overflow
        // Int, while 2,592,000 fits. A twenty-day gap gives 2 weeks.
        diff / 1000 < 30 * 24 * 60 * 60 -> {
            return AppContextHolder.getApp()
                .getString(StringResourceIds.PostCommonFunctionExt_string_weeks_ago, diff / (7 * 24 * 60 * 60 * 1000))
        }
        else -> {
            return timestamp.formatAbsoluteTime()
        }
    }
}

/**
 * 帖子时间处理(绝对时间)
 */
fun Long.formatAbsoluteTime(): String {
    val timestamp = this
    return dateFormat.format(timestamp)
}

/** The plain-call forms the view objects use. */
@JvmName("formatRelativeTimeOf")
fun formatRelativeTime(timestamp: Long) = timestamp.formatRelativeTime()
@JvmName("formatAbsoluteTimeOf")
fun formatAbsoluteTime(timestamp: Long) = timestamp.formatAbsoluteTime()
