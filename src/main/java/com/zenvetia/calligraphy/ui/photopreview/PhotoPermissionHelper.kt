package com.zenvetia.calligraphy.ui.photopreview

import android.Manifest
import androidx.core.app.ActivityCompat
import yh.a_2
import yh.c_2

internal val storagePermissions = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

/**
 * Holds the request between asking and the result. It is cleared after every result for request
 * code 2.
 */
private var pendingRequest: a_2? = null

internal fun PhotoPreviewOriginActivity.requestStoragePermissionAndSave(url: String) {
    if (c_2.b(this, *storagePermissions)) {
        saveImageToGallery(url)
        return
    }

    // Stored before either branch so a later grant can resume this save.
    pendingRequest = WeakPermissionRequest(this, url)
    if (c_2.d(this, *storagePermissions)) {
        pendingRequest?.let { showPermissionRationale(it) }
    } else {
        // Request code 2 must match the check in handlePermissionResult and the code used by
        // WeakPermissionRequest.proceed.
        ActivityCompat.requestPermissions(this, storagePermissions, 2)
    }
}

internal fun PhotoPreviewOriginActivity.handlePermissionResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode != 2) return

    if (c_2.f(*grantResults)) {
        pendingRequest?.a()
    } else if (!c_2.d(this, *storagePermissions)) {
        showNoRightDialog()
    }
    pendingRequest = null
}
