/*
 * Gates saving all images in NewPaintingDetailActivity behind the two storage permissions.
 * openUrlListWithPermission saves at once when both are held; otherwise it stores a
 * NewPaintingDetailPermissionRequest in this file's private pendingRequest and either shows a
 * rationale or asks the system. The matching onRequestPermissionsResult must then run: it grants
 * the stored request on success and clears it afterwards.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

internal val newPaintingDetailStoragePermissions: Array<String> = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

private var pendingRequest: GrantableRequest? = null

/**
 * Request storage permission before saving all images.
 */
fun NewPaintingDetailActivity.openUrlListWithPermission(urlList: ArrayList<String>) {
    if (PermissionUtils.hasSelfPermissions(this, *newPaintingDetailStoragePermissions)) {
        saveAllImages(urlList)
        return
    }

    // Stored before prompting so the result callback can replay the save with this same urlList.
    pendingRequest = NewPaintingDetailPermissionRequest(this, urlList)
    if (PermissionUtils.shouldShowRequestPermissionRationale(this, *newPaintingDetailStoragePermissions)) {
        pendingRequest?.let { request -> showPermissionRationale(request) }
    } else {
        ActivityCompat.requestPermissions(this, newPaintingDetailStoragePermissions, REQUEST_SAVE_ALL_IMAGES_PERMISSION)
    }
}

/**
 * Handle save image permission results.
 */
fun NewPaintingDetailActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    if (requestCode != REQUEST_SAVE_ALL_IMAGES_PERMISSION) {
        return
    }

    if (PermissionUtils.verifyPermissions(*grantResults)) {
        pendingRequest?.grant()
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *newPaintingDetailStoragePermissions)) {
        showPermissionDeniedDialog()
    }
    pendingRequest = null
}

internal const val REQUEST_SAVE_ALL_IMAGES_PERMISSION = 5
