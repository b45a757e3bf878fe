/*
 * Connects a permission request to a SharePosterDialog held through a weak reference. Once the
 * dialog is collected, onGranted and proceed do nothing, and cancel never acts.
 */
package com.zenvetia.bf.fragment

import android.graphics.Bitmap
import permission.PermissionRequest2
import java.lang.ref.WeakReference

internal class PosterPermissionCallback(
    target: SharePosterDialog,
    private val bitmap: Bitmap,
) : PermissionRequest2 {
    private val dialogRef = WeakReference(target)

    override fun onGranted() {
        val dialog = dialogRef.get() ?: return
        dialog.savePoster(bitmap)
    }

    override fun cancel() = Unit

    override fun proceed() {
        val dialog = dialogRef.get() ?: return
        // Uses request code 2, which the result handler checks.
        dialog.requestPermissions(PERMISSIONS, 2)
    }
}
