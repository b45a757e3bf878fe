/*
 * Lets PermissionsDispatcher resume a pending bitmap save. proceed asks the dialog for
 * weeklySharePermissions with request code 9, grant saves the bitmap with saveImageWithPermission,
 * and cancel does nothing. The dialog is held weakly, so once it is collected both calls are
 * skipped.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.graphics.Bitmap
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

class WeeklySharePermissionRequest(
    target: WeeklyShareDialog,
    private val bitmap: Bitmap,
) : GrantableRequest {
    private val target: WeakReference<WeeklyShareDialog> = WeakReference(target)

    override fun proceed() {
        target.get()?.requestPermissions(weeklySharePermissions, 9)
    }

    override fun grant() {
        target.get()?.saveImageWithPermission(bitmap)
    }

    override fun cancel() {
    }
}
