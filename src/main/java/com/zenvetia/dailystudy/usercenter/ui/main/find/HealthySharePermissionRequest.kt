/*
 * Lets PermissionsDispatcher resume a pending bitmap save. proceed asks the dialog for
 * healthySharePermissions with request code 1, grant saves the bitmap, and cancel does nothing.
 * The dialog is held weakly, so once it is collected both calls are skipped.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.graphics.Bitmap
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

class HealthySharePermissionRequest(
    target: HealthyShareDialog,
    private val bitmap: Bitmap,
) : GrantableRequest {
    private val target: WeakReference<HealthyShareDialog> = WeakReference(target)

    override fun proceed() {
        target.get()?.requestPermissions(healthySharePermissions, 1)
    }

    override fun grant() {
        target.get()?.saveBitmap(bitmap)
    }

    override fun cancel() {
    }
}
