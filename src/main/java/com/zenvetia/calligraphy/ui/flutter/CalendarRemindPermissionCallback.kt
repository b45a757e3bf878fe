/*
 * Carries one calendar reminder request through the permission flow: proceed asks for the calendar
 * permissions under request code 1, and onGranted passes the param back to the activity.
 */
package com.zenvetia.calligraphy.ui.flutter

import androidx.core.app.ActivityCompat
import com.zenvetia.calligraphy.ui.flutter.param.CalendarRemindParam
import java.lang.ref.WeakReference
import permission.PermissionRequest2

internal class CalendarRemindPermissionCallback(
    target: FlutterChannelActivity,
    private val param: CalendarRemindParam
): PermissionRequest2 {
    /**
     * Held weakly so a pending request does not keep the activity alive; each callback returns
     * early once it is gone.
     */
    private val activityRef = WeakReference(target)

    override fun onGranted() {
        val activity = activityRef.get() ?: return
        activity.requestCalendarPermission(param)
    }

    override fun proceed() {
        val activity = activityRef.get() ?: return
        ActivityCompat.requestPermissions(activity, getCalendarPermissions(), 1)
    }

    override fun cancel() = Unit
}
