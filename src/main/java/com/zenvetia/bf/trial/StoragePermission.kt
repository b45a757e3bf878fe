/*
 * Saves a QR code bitmap only once storage permission is held. saveBitmapWithPermission saves at
 * once when both storage permissions are granted. Otherwise it parks a StoragePermissionCallback
 * in the file-level pendingCallback and asks for permission, either directly or through
 * requestStoragePermission when a rationale should be shown. The activity must forward its
 * permission result to onRequestPermissionsResult, which runs the parked callback on grant and
 * clears it.
 */
package com.zenvetia.bf.trial

import android.Manifest
import android.graphics.Bitmap
import androidx.core.app.ActivityCompat
import permission.PermissionHelper
import permission.PermissionRequest2

/**
 * Holds at most one pending save; a second request made before the result arrives replaces the
 * first.
 */
private var pendingCallback: PermissionRequest2? = null

internal val storagePermissions =
    arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

internal const val REQUEST_STORAGE_PERMISSION = 1

fun BFTrialVideoActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
        REQUEST_STORAGE_PERMISSION -> {
            when {
                // When PermissionHelper.verifyPermissions accepts the results, the parked callback
                // runs the save with its bitmap copy.
                PermissionHelper.verifyPermissions(*grantResults) -> {
                    pendingCallback?.onGranted()
                }
                else -> {
                    // On denial, onStoragePermissionDenied is called only when shouldShowRationale
                    // returns false.
                    if (!PermissionHelper.shouldShowRationale(
                            this,
                            *storagePermissions
                        )
                    )
                        onStoragePermissionDenied()
                }
            }
            // Cleared after either outcome so the bitmap copy is released and a later result
            // cannot replay the save.
            pendingCallback = null
        }
    }
}

fun BFTrialVideoActivity.saveBitmapWithPermission(bitmap: Bitmap?) {
    if (PermissionHelper.hasPermissions(
            this,
            *storagePermissions
        )
    ) {
        saveQrCodeBitmap(bitmap)
    } else {
        // The bitmap is copied as immutable, falling back to ARGB_8888 when its config is null, so
        // the save after the grant works on that copy.
        pendingCallback = StoragePermissionCallback(
            this,
            bitmap?.let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) }
        )
        // With a rationale due, the callback goes to requestStoragePermission, and its proceed()
        // issues the same system request as the else branch.
        if (PermissionHelper.shouldShowRationale(
                this,
                *storagePermissions
            )
        )
            pendingCallback?.apply {
                requestStoragePermission(
                    this
                )
            }
        else {
            ActivityCompat.requestPermissions(
                this,
                storagePermissions,
                REQUEST_STORAGE_PERMISSION
            )
        }
    }
}
