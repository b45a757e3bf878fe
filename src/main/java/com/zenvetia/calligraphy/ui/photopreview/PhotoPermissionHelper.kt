/*
 * Runs the storage-permission flow for saving one previewed image. If both permissions are already
 * held, it saves at once; otherwise it stores a pending request, which the rationale dialog or the
 * system prompt later resolves through handlePermissionResult.
 */
package com.zenvetia.calligraphy.ui.photopreview

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

internal val storagePermissions = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

/**
 * Shared by both functions; each call replaces it, and each result with code 2 clears it, so one
 * grant saves only the latest URL.
 */
private var pendingRequest: GrantableRequest? = null

internal fun PhotoPreviewOriginActivity.requestStoragePermissionAndSave(url: String) {
    if (PermissionUtils.hasSelfPermissions(this, *storagePermissions)) {
        saveImageToGallery(url)
        return
    }

    pendingRequest = WeakPermissionRequest(this, url)
    if (PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
        pendingRequest?.let { showPermissionRationale(it) }
    } else {
        ActivityCompat.requestPermissions(this, storagePermissions, 2)
    }
}

internal fun PhotoPreviewOriginActivity.handlePermissionResult(requestCode: Int, grantResults: IntArray) {
    // Only 2 matches the code passed to requestPermissions here and in WeakPermissionRequest.
    if (requestCode != 2) return

    if (PermissionUtils.verifyPermissions(*grantResults)) {
        pendingRequest?.grant()
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
        showNoRightDialog()
    }
    pendingRequest = null
}
