package com.zenvetia.course.util

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import app.userinfo.CacheStore
import java.util.TimeZone

/**
 * Signed-up lectures in the system calendar: an event (with a reminder) in the device's first
 * calendar, found again by its title and description; and the courses already put there. Without
 * the calendar permission or a calendar, nothing is written (insertEvent gives -1).
 */
object CalendarUtils {

    private const val KEY_REMINDED_COURSES = "calendar_reminded_courses"
    private const val REMINDER_MINUTES = 10

    /** Adds the event to the first calendar, with a reminder before it starts; its id, or -1. */
    @JvmStatic
    fun insertEvent(resolver: ContentResolver, start: Long, end: Long, title: String?, description: String?): Long {
        return try {
            val calendarId = resolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
                null, null, null)?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return -1
            val event = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, title)
                put(CalendarContract.Events.DESCRIPTION, description)
                put(CalendarContract.Events.DTSTART, start)
                put(CalendarContract.Events.DTEND, end)
                put(CalendarContract.Events.HAS_ALARM, 1)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }
            val uri = resolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return -1
            val id = ContentUris.parseId(uri)
            val reminder = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, id)
                put(CalendarContract.Reminders.MINUTES, REMINDER_MINUTES)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
            id
        } catch (e: SecurityException) {
            -1
        }
    }

    /** Removes the events with this title and description. */
    @JvmStatic
    fun deleteEvent(resolver: ContentResolver, title: String?, description: String?) {
        try {
            resolver.delete(CalendarContract.Events.CONTENT_URI,
                "${CalendarContract.Events.TITLE} = ? AND ${CalendarContract.Events.DESCRIPTION} = ?",
                arrayOf(title ?: "", description ?: ""))
        } catch (e: SecurityException) {
        }
    }

    /** Notes that the course (by its id) now stands in the calendar. */
    @JvmStatic
    fun saveRemindedCourse(context: Context, courseId: String) {
        val saved = CacheStore.getString(KEY_REMINDED_COURSES, "").split(",").filter { it.isNotEmpty() }
        if (courseId !in saved) CacheStore.putString(KEY_REMINDED_COURSES, (saved + courseId).joinToString(","))
    }
}
