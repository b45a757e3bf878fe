/*
 * Runs the same permission flow for PhotoPreviewSharePosterDialog. Here the request goes through
 * the fragment's own requestPermissions with code 10, so the result comes back to the fragment. No
 * pending state is kept: when the permissions are granted, reqPermission is simply called again.
 */
package com.zenvetia.calligraphy.ui.bbs.photopreview

import android.Manifest
import permission.PermissionHelper

internal const val POSTER_PERMISSION_REQUEST_STORAGE = 10

internal val POSTER_STORAGE_PERMISSIONS = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE,
)

internal fun PhotoPreviewSharePosterDialog.requestStoragePermission() {
    val context = requireActivity()
    if (PermissionHelper.hasPermissions(context, *POSTER_STORAGE_PERMISSIONS)) {
        reqPermission()
    } else if (PermissionHelper.shouldShowRationaleFor(this, *POSTER_STORAGE_PERMISSIONS)) {
        showPermissionRequestDialog(PhotoPreviewSharePosterPermissionRequest(this))
    } else {
        requestPermissions(POSTER_STORAGE_PERMISSIONS, POSTER_PERMISSION_REQUEST_STORAGE)
    }
}

internal fun PhotoPreviewSharePosterDialog.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray,
) {
    when (requestCode) {
        POSTER_PERMISSION_REQUEST_STORAGE -> {
            if (PermissionHelper.allGranted(*grantResults)) {
                reqPermission()
            } else {
                // When the permissions are denied and no rationale would be shown, the request
                // cannot be repeated here, so the settings dialog is shown instead.
                if (!PermissionHelper.shouldShowRationaleFor(this, *POSTER_STORAGE_PERMISSIONS)) {
                    showSettingsPermissionDialog()
                }
            }
        }
    }
}
