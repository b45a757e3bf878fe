/*
 * Gates the download in PhotoPreviewActivity behind the storage permissions. If they are held, the
 * download starts at once. Otherwise a pending request is stored, and either a rationale is shown
 * or the system is asked directly. A result with code 9 runs the pending request when all
 * permissions are granted. If they are denied and no rationale would be shown, the save-permission
 * dialog appears instead.
 */
package com.zenvetia.calligraphy.ui.bbs.photopreview

import android.Manifest
import androidx.core.app.ActivityCompat
import permission.PermissionHelper
import permission.PermissionRequest2

internal const val PERMISSION_REQUEST_STORAGE = 9

internal val STORAGE_PERMISSIONS = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE,
)

/**
 * This is file-level, so every activity instance shares one slot, and each new call overwrites it.
 */
private var pendingRequest: PermissionRequest2? = null

internal fun PhotoPreviewActivity.downloadWithPermission(url: String) {
    if (PermissionHelper.hasPermissions(this, *STORAGE_PERMISSIONS)) {
        reqPremission(url)
    } else {
        pendingRequest = PhotoPreviewPermissionRequest(this, url)
        if (PermissionHelper.shouldShowRationale(this, *STORAGE_PERMISSIONS)) {
            pendingRequest?.let(::showPermissionRationale)
        } else {
            ActivityCompat.requestPermissions(
                this,
                STORAGE_PERMISSIONS,
                PERMISSION_REQUEST_STORAGE
            )
        }
    }
}

internal fun PhotoPreviewActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray,
) {
    when (requestCode) {
        PERMISSION_REQUEST_STORAGE -> {
            if (PermissionHelper.allGranted(*grantResults)) {
                pendingRequest?.onGranted()
            } else {
                if (!PermissionHelper.shouldShowRationale(this, *STORAGE_PERMISSIONS)) {
                    showSavePermissionDialog()
                }
            }
            // Cleared after either outcome, so a later result cannot replay an old download.
            pendingRequest = null
        }
    }
}
