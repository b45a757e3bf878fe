/*
 * Runs the same permission gate as the activity screens, but for the fragment
 * PaintingSharePosterChoiceDialog: the chosen poster position is kept in a
 * SharePosterChoicePermissionRequest while the user is prompted. showPosterWithPermission either
 * calls requestPermission(position) at once or starts the prompt; onRequestPermissionsResult with
 * code 7 grants the stored request on success and then clears it.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.Manifest
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

internal val sharePosterChoiceStoragePermissions: Array<String> = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

private var pendingRequest: GrantableRequest? = null

/**
 * Request storage permission before saving poster.
 */
fun PaintingSharePosterChoiceDialog.showPosterWithPermission(position: Int) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *sharePosterChoiceStoragePermissions)) {
        requestPermission(position)
        return
    }

    pendingRequest = SharePosterChoicePermissionRequest(this, position)
    if (PermissionUtils.shouldShowRequestPermissionRationale(this, *sharePosterChoiceStoragePermissions)) {
        pendingRequest?.let { request -> showRationaleDialog(request) }
    } else {
        // Asked through the fragment itself rather than requireActivity(), matching the fragment
        // overload used for the rationale check above.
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

    if (PermissionUtils.verifyPermissions(*grantResults)) {
        pendingRequest?.grant()
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *sharePosterChoiceStoragePermissions)) {
        // Shown only when the denial comes with no rationale left to offer; an ordinary denial
        // shows nothing.
        showNeverAskAgainDialog()
    }
    pendingRequest = null
}

internal const val REQUEST_SAVE_CHOICE_POSTER_PERMISSION = 7
