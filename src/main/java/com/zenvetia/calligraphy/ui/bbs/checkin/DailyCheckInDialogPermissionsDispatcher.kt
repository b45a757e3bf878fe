package com.zenvetia.calligraphy.ui.bbs.checkin

import android.Manifest
import android.graphics.Bitmap
import permission.PermissionHelper
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

/**
 * What PermissionsDispatcher's processor writes for DailyCheckInDialog (no annotation processor
 * runs in this build): reqPermission runs once storage may be written, showRationaleDialog asks
 * first when the system wants a reason, showPermissionDialog points at the settings after a
 * refusal.
 */
private const val REQUEST_REQPERMISSION = 0

private val PERMISSION_REQPERMISSION = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

/** The bitmap waiting for the answer of the system's permission prompt. */
private var pendingReqPermission: Bitmap? = null

fun DailyCheckInDialog.reqPermissionWithPermissionCheck(bitmap: Bitmap) {
    if (PermissionHelper.hasPermissions(requireActivity(), *PERMISSION_REQPERMISSION)) {
        reqPermission(bitmap)
        return
    }
    pendingReqPermission = bitmap
    val request = DailyCheckInDialogReqPermissionRequest(this)
    if (PermissionHelper.shouldShowRationaleFor(this, *PERMISSION_REQPERMISSION)) {
        showRationaleDialog(request)
    } else {
        request.proceed()
    }
}

fun DailyCheckInDialog.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode != REQUEST_REQPERMISSION) return
    val bitmap = pendingReqPermission
    pendingReqPermission = null
    if (PermissionHelper.allGranted(*grantResults)) {
        bitmap?.let { reqPermission(it) }
    } else if (!PermissionHelper.shouldShowRationaleFor(this, *PERMISSION_REQPERMISSION)) {
        showPermissionDialog()
    }
}

private class DailyCheckInDialogReqPermissionRequest(target: DailyCheckInDialog) : PermissionRequest {
    private val weakTarget = WeakReference(target)

    override fun proceed() {
        weakTarget.get()?.requestPermissions(PERMISSION_REQPERMISSION, REQUEST_REQPERMISSION)
    }

    override fun cancel() {
        pendingReqPermission = null
    }
}
