/*
 * Adds events with reminders to the Android Calendar provider through a ContentResolver, under a
 * local calendar account named after the app. addEventWithReminder is the entry point. It looks up
 * the calendar by name and account type with queryCalendarId and creates one with
 * createLocalCalendar if none is found. It then calls insertEvent and, if that succeeds,
 * addReminder. Each public method catches provider, permission and argument exceptions, prints the
 * stack trace and returns a failure value instead of throwing.
 */
package com.zenvetia.dailystudy.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import com.zenvetia.calligraphy.base.AppRuntime;

import java.util.TimeZone;

import app.common.AppInfoUtils;

public class CalendarHelper {

    /**
     * Used both when creating and when querying the calendar, so queryCalendarId only finds
     * calendars created under the same account type.
     */
    private static String accountType = CalendarContract.ACCOUNT_TYPE_LOCAL;

    /**
     * 创建本地日历
     *
     * @param cr ContentResolver
     * @return 创建的Id，失败返回-1
     */
    public static long createLocalCalendar(ContentResolver cr) {
        // Stays -1 if the insert throws.
        long calendarId = -1;
        try {
            ContentValues calendar = new ContentValues();
            // 手机账号
            calendar.put(CalendarContract.Calendars.NAME, getAccountName());
            // The calendar name, account name, display name and owner account all come from the
            // app name, and queryCalendarId matches on NAME, so these values must stay the same
            // for a later lookup to find this calendar.
            calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, getAccountName());
            calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
            calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, getAccountName());
            calendar.put(CalendarContract.Calendars.VISIBLE, 1);
            // 日历颜色
            calendar.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
            // 访问权限
            calendar.put(
                    CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                    CalendarContract.Calendars.CAL_ACCESS_OWNER);
            calendar.put(CalendarContract.Calendars.SYNC_EVENTS, 1);

            // 时区
            calendar.put(
                    CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());

            // 持有账号
            calendar.put(CalendarContract.Calendars.OWNER_ACCOUNT, getAccountName());
            calendar.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

            // The provider only accepts calendar inserts from a sync adapter. This URI marks the
            // caller as one and names the account it acts for; that account must match the
            // ACCOUNT_NAME and ACCOUNT_TYPE values above.
            Uri calendarUri =
                    CalendarContract.Calendars.CONTENT_URI
                            .buildUpon()
                            .appendQueryParameter(
                                    CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                            .appendQueryParameter(
                                    CalendarContract.Calendars.ACCOUNT_NAME, getAccountName())
                            .appendQueryParameter(
                                    CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                            .build();

            Uri result = cr.insert(calendarUri, calendar);
            // parseId reads the trailing numeric segment of the returned row URI, so a URI ending
            // in /calendars/7 yields 7.
            calendarId = (result == null) ? -1 : ContentUris.parseId(result);
        } catch (SQLiteException | SecurityException | NullPointerException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return calendarId;
    }

    /**
     * 往日历插入事件
     *
     * @param cr ContentResolver
     * @param calenderId 日历Id
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param title 事件标题
     * @param desc 描述
     * @return eventId，失败返回0
     */
    public static long insertEvent(
            ContentResolver cr,
            long calenderId,
            long startTime,
            long endTime,
            String title,
            String desc) {
        // Failure leaves 0 here, not -1, so callers test for eventId > 0.
        long eventId = 0;
        try {
            ContentValues values = new ContentValues();
            // DTSTART and DTEND are milliseconds since the epoch, and the event is pinned to the
            // device's default time zone below.
            values.put(CalendarContract.Events.DTSTART, startTime);
            values.put(CalendarContract.Events.DTEND, endTime);
            values.put(CalendarContract.Events.TITLE, title);
            values.put(CalendarContract.Events.DESCRIPTION, desc);

            // 插入账户
            values.put(CalendarContract.Events.CALENDAR_ID, calenderId);
            // Marks the event as having alarms, which matches the reminder row that
            // addEventWithReminder adds afterwards.
            values.put(CalendarContract.Events.HAS_ALARM, 1);
            // 时区
            values.put(
                    CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

            Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);

            if (uri == null) {
                return 0;
            }
            // The new event's id is the last segment of the row URI returned by the insert.
            eventId = Long.parseLong(uri.getLastPathSegment());
        } catch (SQLiteException | SecurityException | NullPointerException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return eventId;
    }

    /**
     * 添加事件和提醒
     *
     * @param cr ContentResolver
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param title 事件标题
     * @param desc 事件描述
     * @return 事件Id，创建失败返回-1
     */
    public static long addEventWithReminder(
            ContentResolver cr, long startTime, long endTime, String title, String desc) {
        try {
            // The int id is widened to long; -1 means no matching calendar or a failed query.
            long calendarId = queryCalendarId(cr);
            // Creating the calendar is tried at most twice. If both attempts fail, no event is
            // inserted and -1 is returned.
            if (calendarId <= 0) {
                calendarId = createLocalCalendar(cr);
                if (calendarId <= 0) {
                    calendarId = createLocalCalendar(cr);
                    if (calendarId <= 0) {
                        return -1;
                    }
                }
            }

            // insertEvent returns 0 on failure, and that value is passed straight back, so callers
            // should treat any value of 0 or below as failure.
            long eventId = insertEvent(cr, calendarId, startTime, endTime, title, desc);
            // 如果添加成功，则添加提醒
            if (eventId > 0) {
                // A lead of 0 minutes fires the alert at the event's start. The result is ignored,
                // so the event id is returned even if the reminder insert fails.
                addReminder(cr, eventId, 0);
            }

            return eventId;
        } catch (SQLiteException | SecurityException | NullPointerException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 添加提醒
     *
     * @param cr ContentResolver
     * @param eventId 事件Id
     * @param min 提前多少分钟提醒
     * @return 是否添加成功
     */
    public static boolean addReminder(ContentResolver cr, long eventId, int min) {
        // MINUTES is how long before DTSTART the reminder fires. METHOD_ALERT asks for an
        // on-device alert.
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Reminders.EVENT_ID, eventId);
        values.put(CalendarContract.Reminders.MINUTES, min);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

        try {
            Uri uri = cr.insert(CalendarContract.Reminders.CONTENT_URI, values);
            // Success means only that the provider returned a row URI.
            return uri != null;
        } catch (SQLiteException | SecurityException | NullPointerException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 查询日历Id，手机账号名
     *
     * @param cr ContentResolver
     * @return 日历Id，查询失败返回-1
     */
    public static int queryCalendarId(ContentResolver cr) {
        String[] calendarAccountArgs =
                {getAccountName(), accountType};
        String[] calendarAccountProjection =
                {
                        CalendarContract.Calendars.NAME,
                        CalendarContract.Calendars._ID
                };
        // The placeholders bind in order: the first ? takes the app name, the second takes
        // accountType.
        String calendarAccountSelection =
                "((" + CalendarContract.Calendars.NAME + " = ?)"
                        + "AND ("
                        + CalendarContract.Calendars.ACCOUNT_TYPE
                        + " = ?))";
        Cursor query = null;
        try {
            query = cr.query(
                    CalendarContract.Calendars.CONTENT_URI,
                    calendarAccountProjection,
                    calendarAccountSelection,
                    calendarAccountArgs,
                    null);
            if (null == query) {
                return -1;
            }
            if (query.getCount() <= 0) { // 日历中不存在
                return -1;
            } else { // 日历中存在
                // If several calendars match, the id of the first row is used.
                query.moveToFirst();
                return query.getInt(query.getColumnIndex(CalendarContract.Calendars._ID));
            }
        } catch (SQLiteException | SecurityException | NullPointerException | IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early returns inside the try.
            if (query != null) {
                query.close();
            }
        }
        return -1;
    }

    /**
     * The app name is read fresh through the runtime context each time, and it serves as both the
     * calendar name and the account name.
     */
    private static String getAccountName() {
        return AppInfoUtils.getAppName(
                AppRuntime.getInstance().getContext());
    }
}
