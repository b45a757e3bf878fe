/*
 * Rationale callback for the poster dialog. proceed issues the request again with code 10 through
 * the dialog, and does nothing if the dialog has been collected. cancel ignores the refusal.
 */
package com.zenvetia.calligraphy.ui.bbs.photopreview

import permission.PermissionRationale
import java.lang.ref.WeakReference

internal class PhotoPreviewSharePosterPermissionRequest(
    target: PhotoPreviewSharePosterDialog,
) : PermissionRationale {
    private val dialogRef = WeakReference(target)

    override fun proceed() {
        val dialog = dialogRef.get() ?: return
        dialog.requestPermissions(
            POSTER_STORAGE_PERMISSIONS,
            POSTER_PERMISSION_REQUEST_STORAGE
        )
    }

    override fun cancel() {
        // no-op
    }
}
