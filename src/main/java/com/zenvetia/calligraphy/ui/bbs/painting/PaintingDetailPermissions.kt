/*
 * Gates saving a single image in PaintingDetailActivity behind the two storage permissions.
 * openUrlWithPermission calls reqPremission directly when both are held; otherwise it parks a
 * PaintingDetailUrlRequest in this file's own pendingRequest and shows a rationale or requests the
 * permissions under code 6. onRequestPermissionsResult finishes the flow by granting the parked
 * request when the permissions were granted, then dropping it.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/**
 * Permission constants for painting detail.
 */
internal val paintingDetailStoragePermissions: Array<String> = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

private var pendingRequest: GrantableRequest? = null

/**
 * Request storage permission before saving image.
 */
fun PaintingDetailActivity.openUrlWithPermission(url: String) {
    if (PermissionUtils.hasSelfPermissions(this, *paintingDetailStoragePermissions)) {
        reqPremission(url)
        return
    }

    pendingRequest = PaintingDetailUrlRequest(this, url)
    if (PermissionUtils.shouldShowRequestPermissionRationale(this, *paintingDetailStoragePermissions)) {
        pendingRequest?.let { request -> checkSystemStoragePermission(request) }
    } else {
        ActivityCompat.requestPermissions(this, paintingDetailStoragePermissions, REQUEST_SAVE_IMAGE_PERMISSION)
    }
}

/**
 * Handle save image permission results.
 */
fun PaintingDetailActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    if (requestCode != REQUEST_SAVE_IMAGE_PERMISSION) {
        return
    }

    if (PermissionUtils.verifyPermissions(*grantResults)) {
        pendingRequest?.grant()
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *paintingDetailStoragePermissions)) {
        showSystemStorageDeniedByNoTip()
    }
    pendingRequest = null
}

internal const val REQUEST_SAVE_IMAGE_PERMISSION = 6
