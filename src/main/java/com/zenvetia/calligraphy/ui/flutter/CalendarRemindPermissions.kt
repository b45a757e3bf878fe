/*
 * Gates calendar reminders behind the read and write calendar permissions: requestCalendarRemind
 * runs the reminder at once when hasSelfPermissions passes, otherwise parks a callback in
 * pendingRequest and shows rationale or asks directly; onRequestPermissionsResult later fires or
 * drops that callback for request code 1.
 */
package com.zenvetia.calligraphy.ui.flutter

import android.Manifest
import androidx.core.app.ActivityCompat
import com.zenvetia.calligraphy.ui.flutter.param.CalendarRemindParam
import permission.PermissionHelper
import permission.PermissionRequest2

/**
 * File-level, so at most one request waits at a time; a new call replaces an unanswered one.
 */
private var pendingRequest: PermissionRequest2? = null
private val calendarPermissions = arrayOf(
    Manifest.permission.READ_CALENDAR,
    Manifest.permission.WRITE_CALENDAR
)

fun getCalendarPermissions(): Array<String> {
    return calendarPermissions
}

fun FlutterChannelActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == 1) {
        if (PermissionHelper.verifyPermissions(*grantResults)) {
            pendingRequest?.onGranted()
        } else {
            // Denied with no rationale left to show, so showPermissionDialog runs; a denial that
            // still allows rationale shows nothing here.
            if (!PermissionHelper.shouldShowRequestPermissionRationale(this, *getCalendarPermissions())) {
                showPermissionDialog()
            }
        }
        pendingRequest = null
    }
}

fun FlutterChannelActivity.requestCalendarRemind(calendarRemindParam: CalendarRemindParam) {
    if (PermissionHelper.hasSelfPermissions(this, *getCalendarPermissions())) {
        requestCalendarPermission(calendarRemindParam)
        return
    }
    pendingRequest = CalendarRemindPermissionCallback(this, calendarRemindParam)
    if (PermissionHelper.shouldShowRequestPermissionRationale(this, *getCalendarPermissions())) {
        pendingRequest?.let { proceedRequest(it) }
    } else {
        ActivityCompat.requestPermissions(this, getCalendarPermissions(), 1)
    }
}
