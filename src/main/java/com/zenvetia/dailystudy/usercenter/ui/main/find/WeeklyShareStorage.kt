/*
 * Saving a bitmap from WeeklyShareDialog follows the same flow: save directly when both storage
 * permissions are held, else park a WeeklySharePermissionRequest and show the rationale or request
 * with code 9. The result handler grants it on success, shows storage tips when denial leaves no
 * rationale, then clears it. This file's pendingAction is private and separate from the
 * healthy-share one, so the two dialogs never overwrite each other's request.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.graphics.Bitmap
import permission.PermissionHelper
import permissions.dispatcher.GrantableRequest

/**
 * Also asked for again by WeeklySharePermissionRequest when the rationale is confirmed.
 */
val weeklySharePermissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")

private var pendingAction: GrantableRequest? = null

fun WeeklyShareDialog.saveWithPermission(bitmap: Bitmap) {
    val activity = requireActivity()
    if (PermissionHelper.hasSelfPermissions(activity, *weeklySharePermissions)) {
        saveImageWithPermission(bitmap)
    } else {
        pendingAction = WeeklySharePermissionRequest(this, bitmap)
        if (PermissionHelper.shouldShowRationale(this, *weeklySharePermissions)) {
            pendingAction?.let { showPermissionRationale(it) }
        } else {
            requestPermissions(weeklySharePermissions, 9)
        }
    }
}

fun WeeklyShareDialog.onPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results with any other request code are ignored, leaving pendingAction untouched.
    if (requestCode == 9) {
        if (PermissionHelper.verifyPermissions(*grantResults)) {
            pendingAction?.grant()
        } else if (!PermissionHelper.shouldShowRationale(this, *weeklySharePermissions)) {
            showStorageTips()
        }
        pendingAction = null
    }
}
