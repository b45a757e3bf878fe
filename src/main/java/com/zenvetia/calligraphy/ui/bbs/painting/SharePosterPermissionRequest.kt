/*
 * Rationale callback for PaintingSharePosterDialog that re-asks for the storage permissions under
 * code 8 when the user proceeds; cancel does nothing, and a collected dialog makes proceed a
 * no-op.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

/**
 * Rationale request for poster saving storage permission.
 */
internal class SharePosterPermissionRequest(
    dialog: PaintingSharePosterDialog
) : PermissionRequest {

    private val dialogRef = WeakReference(dialog)

    override fun proceed() {
        val dialog = dialogRef.get() ?: return
        dialog.requestPermissions(getStoragePermissions, REQUEST_SAVE_POSTER_PERMISSION)
    }

    override fun cancel() = Unit
}
