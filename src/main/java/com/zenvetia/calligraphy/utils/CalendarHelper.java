/*
 * Keeps events with alarm reminders in the device calendar, inside one local calendar per app
 * user. addEventWithReminder finds that calendar with queryCalendarId, creates it with
 * createLocalCalendar if the lookup fails, then calls insertEvent and addReminder in that order.
 * The calendar name, account name and owner all come from getAccountName, so lookup and creation
 * only match while the runtime user id is unchanged. Each method catches provider exceptions,
 * prints them and returns a sentinel (-1, 0 or false) instead of throwing. deleteEvents removes
 * events by exact title and description.
 */
package com.zenvetia.calligraphy.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

import com.zenvetia.calligraphy.base.AppRuntime;

public class CalendarHelper {

    /**
     * Written into the calendar row and its insert URI; queryCalendarId also matches on this
     * value, so changing it hides calendars created earlier.
     */
    private static String ACCOUNT_TYPE = "LOCAL";

    /**
     * Returns the new calendar's row id, or -1 when the insert returns null or throws one of the
     * caught exceptions.
     */
    public static long createLocalCalendar(ContentResolver contentResolver) {
        try {
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Calendars.NAME, getAccountName());
            values.put(CalendarContract.Calendars.ACCOUNT_NAME, getAccountName());
            values.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
            values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, getAccountName());
            values.put(CalendarContract.Calendars.VISIBLE, 1);
            values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
            values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
            values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
            values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
            values.put(CalendarContract.Calendars.OWNER_ACCOUNT, getAccountName());
            values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

            Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
            // The calendar provider accepts new calendar rows only from sync adapters, so the URI
            // is flagged as one and carries the same account name and type as the values.
            calendarUri = calendarUri.buildUpon()
                    .appendQueryParameter(android.provider.CalendarContract.CALLER_IS_SYNCADAPTER,"true")
                    .appendQueryParameter(android.provider.CalendarContract.Calendars.ACCOUNT_NAME, getAccountName())
                    .appendQueryParameter(android.provider.CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                    .build();

            Uri result = contentResolver.insert(calendarUri, values);
            // parseId reads the trailing id, e.g. a result ending in /calendars/7 gives 7.
            return result == null ? -1 : ContentUris.parseId(result);
        } catch (SQLiteException | SecurityException | NullPointerException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Times are milliseconds since the epoch, as the Events columns expect; returns the new event
     * id, or 0 on a null result or a caught exception.
     */
    public static long insertEvent(ContentResolver contentResolver, final long calendarId,
                                   long startTime, long endTime,
                                   String title, String description) {
        try {
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, startTime);
            values.put(CalendarContract.Events.DTEND, endTime);
            values.put(CalendarContract.Events.TITLE, title);
            values.put(CalendarContract.Events.DESCRIPTION, description);
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            // Only marks the event as having alarms; the reminder row itself is added afterwards
            // by addReminder.
            values.put(CalendarContract.Events.HAS_ALARM, 1);
            // The provider needs a time zone for timed events, so the device default is stored
            // with each one.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri result = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values);
            if (result == null) {
                return 0;
            }
            // The last path segment of the returned URI is the row id, e.g. .../events/42 gives
            // 42.
            return Long.parseLong(result.getLastPathSegment());
        } catch (SQLiteException | SecurityException | NullPointerException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Add an event to the calendar
     */
    public static long addEventWithReminder(ContentResolver contentResolver,
                                            long startTime, long endTime,
                                            String title, String description) {
        try {
            long calendarId = queryCalendarId(contentResolver);
            // A value of 0 or below covers both a failed lookup and no matching calendar.
            if (calendarId <= 0) {
                // Creation is tried twice; if both attempts fail, no event is written and -1 is
                // returned.
                calendarId = createLocalCalendar(contentResolver);
                if (calendarId <= 0) {
                    calendarId = createLocalCalendar(contentResolver);
                    if (calendarId <= 0) {
                        return -1;
                    }
                }
            }

            long eventID = insertEvent(contentResolver, calendarId, startTime, endTime, title, description);

            // A reminder of 0 minutes alerts at the start time; its boolean result is ignored, so
            // the event id is returned even if the reminder insert fails.
            if (eventID > 0) {
                CalendarHelper.addReminder(contentResolver, eventID, 0);
            }
            // This is 0 when insertEvent failed, so callers see either 0 or -1 for failure.
            return eventID;
        } catch (SQLiteException | SecurityException | NullPointerException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns true only when the provider returns a URI for the new reminder row.
     */
    public static boolean addReminder(ContentResolver contentResolver, long eventID, int minutes) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Reminders.EVENT_ID, eventID);
        values.put(CalendarContract.Reminders.MINUTES, minutes);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

        try {
            Uri uri = contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, values);
            if (uri != null) {
                return true;
            }
        } catch (SQLiteException | SecurityException | NullPointerException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static int queryCalendarId(ContentResolver contentResolver) {
        Cursor cursor = null;
        try {
            String[] whereArgs = {getAccountName(), ACCOUNT_TYPE};
            final String[] projectionArray = new String[]{
                    "name",
                    CalendarContract.Calendars._ID,
            };

            // Matches calendars whose name equals the per-user account name and whose account type
            // is ACCOUNT_TYPE; the argument order in whereArgs follows the two placeholders.
            cursor = contentResolver.query(CalendarContract.Calendars.CONTENT_URI,
                    projectionArray,
                    "((" + CalendarContract.Calendars.NAME + " = ?)" + "AND (" + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?))",
                    whereArgs,
                    null);

            if (cursor == null) {
                return -1;
            }

            if (cursor.getCount() <= 0) {
                return -1;
            }

            // Only the first row is read, so if several calendars share the name, the first one
            // the provider returns is used.
            cursor.moveToFirst();

            int index = cursor.getColumnIndex(CalendarContract.Calendars._ID);
            if (index >= 0) {
                return cursor.getInt(index);
            }

        } catch (SQLiteException | SecurityException | NullPointerException | IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor on every path, including the early returns
            // above.
            if (cursor != null) {
                cursor.close();
            }
        }

        return -1;
    }

    /**
     * Matches across all calendars, not only the per-user one. Returns true when at least one
     * event matched, even if a single delete removed nothing, and false when nothing matched or an
     * exception was caught.
     */
    public static boolean deleteEvents(ContentResolver contentResolver, String title, String description) {
        Cursor cursor = null;
        try {
            final String[] projection = new String[]{CalendarContract.Events._ID};
            final String selection = "((" + CalendarContract.Events.DESCRIPTION + " = ? " + ")" +
                    "AND" +
                    " (" + CalendarContract.Events.TITLE + " = ?" + "))";

            Uri uri = CalendarContract.Events.CONTENT_URI;
            // The arguments go in description, title order to fit the placeholders in the
            // selection.
            cursor = contentResolver.query(uri, projection, selection, new String[]{description, title}, null);
            if (cursor == null || cursor.getCount() == 0) {
                return false;
            }

            while (cursor.moveToNext()) {
                int index = cursor.getColumnIndex(CalendarContract.Events._ID);
                if (index < 0) {
                    continue;
                }

                long id = cursor.getLong(index);
                Uri eventUri = ContentUris.withAppendedId(uri, id);
                // Each match is deleted through its own id URI, one call per row.
                contentResolver.delete(eventUri, null, null);
            }

            return true;
        } catch (SQLiteException | SecurityException | NullPointerException | IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }


    /**
     * The same derived name serves as calendar name, account name and owner, so creation and
     * lookup stay paired.
     */
    private static String getAccountName() {
        return AndroidUtils.toSafeName(AppRuntime.getInstance().getUserId());
    }
}
