/*
 * Saves a poster bitmap from SharePosterDialog once the storage permissions are held. If they are
 * already granted, it saves at once. Otherwise it stores a PosterPermissionCallback and either
 * shows a rationale or requests with code 2. The result handler runs that callback on a full grant
 * and always clears it.
 */
package com.zenvetia.bf.fragment

import android.Manifest
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import permission.PermissionHelper
import permission.PermissionRequest2

internal val PERMISSIONS = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE,
)

/**
 * File-level and single: a second save before a result replaces the first callback.
 */
private var pendingCallback: PermissionRequest2? = null

fun SharePosterDialog.saveBitmapWithPermission(bitmap: Bitmap) {
    val activity: FragmentActivity = requireActivity()
    if (PermissionHelper.hasPermissions(activity, *PERMISSIONS)) {
        savePoster(bitmap)
        return
    }
    pendingCallback = PosterPermissionCallback(this, bitmap)
    if (PermissionHelper.shouldShowRationale(this, *PERMISSIONS)) {
        pendingCallback?.let { showPermissionRationale(it) }
    } else {
        requestPermissions(PERMISSIONS, 2)
    }
}

fun SharePosterDialog.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == 2) {
        if (PermissionHelper.allGranted(*grantResults)) {
            pendingCallback?.onGranted()
        } else if (!PermissionHelper.shouldShowRationale(this, *PERMISSIONS)) {
            // Reached only on denial when no rationale should be shown.
            showSavePermissionDialog()
        }
        pendingCallback = null
    }
}
