package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.graphics.Bitmap
import permission.PermissionHelper
import permissions.dispatcher.PermissionRequest

/**
 * These are file-private, so they never collide with the same names in other share files.
 */
private val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")

/**
 * Only one request is held; a second save before the result replaces the first.
 */
private var pendingAction: PermissionRequest? = null

fun WeeklyShareDialog.saveWithPermission(bitmap: Bitmap) {
    val activity = requireActivity()
    if (PermissionHelper.hasSelfPermissions(activity, *permissions)) {
        shareBitmapSave(bitmap)
    } else {
        pendingAction = WeeklySharePermissionRequest(this, bitmap)
        if (PermissionHelper.shouldShowRationale(this, *permissions)) {
            pendingAction?.let { showPermissionRationale(it) }
        } else {
            // Request code 9 must match the check in onPermissionsResult.
            requestPermissions(permissions, 9)
        }
    }
}

fun WeeklyShareDialog.onPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == 9) {
        if (PermissionHelper.verifyPermissions(*grantResults)) {
            pendingAction?.grant()
        } else if (!PermissionHelper.shouldShowRationale(this, *permissions)) {
            showStorageTips()
        }
        // Cleared after any result with code 9, so a pending save runs at most once.
        pendingAction = null
    }
}
