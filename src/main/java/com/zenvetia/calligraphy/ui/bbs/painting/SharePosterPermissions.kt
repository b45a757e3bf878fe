package com.zenvetia.calligraphy.ui.bbs.painting

import android.Manifest
import permissions.dispatcher.PermissionUtils

/**
 * Permission constants for the share poster dialog.
 */
internal val getStoragePermissions: Array<String> = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

/**
 * Request storage permission before saving the poster.
 */
fun PaintingSharePosterDialog.requestStoragePermission() {
    // When hasSelfPermissions passes for both storage permissions, the poster is saved with no prompt.
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *getStoragePermissions)) {
        reqPermission()
        return
    }

    if (PermissionUtils.shouldShowRequestPermissionRationale(this, *getStoragePermissions)) {
        showPermissionRationale(SharePosterPermissionRequest(this))
        return
    }

    // Code 8 lets the result handler below tell this request apart from others.
    requestPermissions(getStoragePermissions, REQUEST_SAVE_POSTER_PERMISSION)
}

/**
 * Handle poster saving permission results.
 */
fun PaintingSharePosterDialog.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode != REQUEST_SAVE_POSTER_PERMISSION) {
        return
    }
    if (PermissionUtils.verifyPermissions(*grantResults)) {
        reqPermission()
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *getStoragePermissions)) {
        // A denial shows a dialog only when shouldShowRequestPermissionRationale fails.
        showPermissionDeniedDialog()
    }
}

internal const val REQUEST_SAVE_POSTER_PERMISSION = 8
