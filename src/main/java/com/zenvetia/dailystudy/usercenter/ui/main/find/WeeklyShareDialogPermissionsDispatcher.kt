// The dispatcher that the PermissionsDispatcher processor makes for WeeklyShareDialog's @NeedsPermission
// method, written here in the form it gives (the build runs no annotation processor).
package com.zenvetia.dailystudy.usercenter.ui.main.find

import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils
import android.graphics.Bitmap

private const val REQUEST_SAVEIMAGEWITHPERMISSION = 0
private val PERMISSION_SAVEIMAGEWITHPERMISSION = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
private var PENDING_SAVEIMAGEWITHPERMISSION: GrantableRequest? = null

fun WeeklyShareDialog.saveImageWithPermissionWithPermissionCheck(bitmap: Bitmap) {
    val target = this
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), *PERMISSION_SAVEIMAGEWITHPERMISSION)) {
        target.saveImageWithPermission(bitmap)
    } else {
        PENDING_SAVEIMAGEWITHPERMISSION = WeeklyShareDialogSaveImageWithPermissionPermissionRequest(target, bitmap)
        if (PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_SAVEIMAGEWITHPERMISSION)) {
            target.showPermissionRationale(PENDING_SAVEIMAGEWITHPERMISSION!!)
        } else {
            target.requestPermissions(PERMISSION_SAVEIMAGEWITHPERMISSION, REQUEST_SAVEIMAGEWITHPERMISSION)
        }
    }
}

fun WeeklyShareDialog.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    val target = this
    when (requestCode) {
        REQUEST_SAVEIMAGEWITHPERMISSION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_SAVEIMAGEWITHPERMISSION?.grant()
            } else {
                target.showStorageTips()
            }
            PENDING_SAVEIMAGEWITHPERMISSION = null
        }
    }
}

private class WeeklyShareDialogSaveImageWithPermissionPermissionRequest(target: WeeklyShareDialog, private val bitmap: Bitmap) : GrantableRequest {
    private val weakTarget = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_SAVEIMAGEWITHPERMISSION, REQUEST_SAVEIMAGEWITHPERMISSION)
    }

    override fun cancel() {
        weakTarget.get()?.showStorageTips()
    }

    override fun grant() {
        weakTarget.get()?.saveImageWithPermission(bitmap)
    }
}
