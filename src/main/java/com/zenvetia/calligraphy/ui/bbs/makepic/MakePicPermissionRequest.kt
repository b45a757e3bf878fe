/*
 * Rationale callback that asks the dialog to request the storage permissions on proceed; cancel
 * does nothing.
 */
package com.zenvetia.calligraphy.ui.bbs.makepic

import permission.PermissionRationale
import java.lang.ref.WeakReference

internal class MakePicPermissionRequest(target: MakePicSharePosterDialog) : PermissionRationale {

    private val dialogRef = WeakReference<MakePicSharePosterDialog>(target)

    override fun proceed() {
        // Held weakly, so if the dialog is gone, proceed does nothing.
        val target = dialogRef.get() ?: return
        target.requestPermissions(
            permissions,
            REQUEST_CODE_TO_IMAGE
        )
    }

    override fun cancel() {
    }
}
