package com.zenvetia.calligraphy.ui.bbs.painting

import android.Manifest
import yh.a_2
import yh.c_2

internal val sharePosterChoiceStoragePermissions: Array<String> = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

/**
 * Holds the poster position awaiting a result; a new call replaces any earlier one.
 */
private var pendingRequest: a_2? = null

/**
 * Request storage permission before saving poster.
 */
fun PaintingSharePosterChoiceDialog.showPosterWithPermission(position: Int) {
    // requireActivity() throws if the dialog is not attached.
    if (c_2.b(requireActivity(), *sharePosterChoiceStoragePermissions)) {
        requestPermission(position)
        return
    }

    pendingRequest = SharePosterChoicePermissionRequest(this, position)
    if (c_2.e(this, *sharePosterChoiceStoragePermissions)) {
        pendingRequest?.let { request -> showRationaleDialog(request) }
    } else {
        requestPermissions(sharePosterChoiceStoragePermissions, REQUEST_SAVE_CHOICE_POSTER_PERMISSION)
    }
}

/**
 * Handle save poster permission results.
 */
fun PaintingSharePosterChoiceDialog.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    if (requestCode != REQUEST_SAVE_CHOICE_POSTER_PERMISSION) {
        return
    }

    if (c_2.f(*grantResults)) {
        pendingRequest?.a()
    } else if (!c_2.e(this, *sharePosterChoiceStoragePermissions)) {
        showNeverAskAgainDialog()
    }
    // Cleared after any result with code 7, so a denial drops the pending position.
    pendingRequest = null
}

internal const val REQUEST_SAVE_CHOICE_POSTER_PERMISSION = 7
