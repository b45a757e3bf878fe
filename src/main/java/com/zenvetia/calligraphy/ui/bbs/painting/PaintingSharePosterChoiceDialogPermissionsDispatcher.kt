// The dispatcher that the PermissionsDispatcher processor makes for PaintingSharePosterChoiceDialog's @NeedsPermission
// method, written here in the form it gives (the build runs no annotation processor).
package com.zenvetia.calligraphy.ui.bbs.painting

import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_REQUESTPERMISSION = 0
private val PERMISSION_REQUESTPERMISSION = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
private var PENDING_REQUESTPERMISSION: GrantableRequest? = null

fun PaintingSharePosterChoiceDialog.requestPermissionWithPermissionCheck(scene: Int) {
    val target = this
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), *PERMISSION_REQUESTPERMISSION)) {
        target.requestPermission(scene)
    } else {
        PENDING_REQUESTPERMISSION = PaintingSharePosterChoiceDialogRequestPermissionPermissionRequest(target, scene)
        if (PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_REQUESTPERMISSION)) {
            target.showRationaleDialog(PENDING_REQUESTPERMISSION!!)
        } else {
            target.requestPermissions(PERMISSION_REQUESTPERMISSION, REQUEST_REQUESTPERMISSION)
        }
    }
}

fun PaintingSharePosterChoiceDialog.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    val target = this
    when (requestCode) {
        REQUEST_REQUESTPERMISSION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_REQUESTPERMISSION?.grant()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_REQUESTPERMISSION)) {
                target.showNeverAskAgainDialog()
            }
            PENDING_REQUESTPERMISSION = null
        }
    }
}

private class PaintingSharePosterChoiceDialogRequestPermissionPermissionRequest(target: PaintingSharePosterChoiceDialog, private val scene: Int) : GrantableRequest {
    private val weakTarget = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_REQUESTPERMISSION, REQUEST_REQUESTPERMISSION)
    }

    override fun cancel() {
    }

    override fun grant() {
        weakTarget.get()?.requestPermission(scene)
    }
}
