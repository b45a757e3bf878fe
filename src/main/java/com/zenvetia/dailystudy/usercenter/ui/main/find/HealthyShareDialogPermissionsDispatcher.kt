// The dispatcher that the PermissionsDispatcher processor makes for HealthyShareDialog's @NeedsPermission
// method, written here in the form it gives (the build runs no annotation processor).
package com.zenvetia.dailystudy.usercenter.ui.main.find

import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils
import android.graphics.Bitmap

private const val REQUEST_SAVEIMAGE = 0
private val PERMISSION_SAVEIMAGE = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
private var PENDING_SAVEIMAGE: GrantableRequest? = null

object HealthyShareDialogPermissionsDispatcher {
    @JvmStatic
    fun saveImageWithPermissionCheck(target: HealthyShareDialog, bitmap: Bitmap) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), *PERMISSION_SAVEIMAGE)) {
            target.saveImage(bitmap)
        } else {
            PENDING_SAVEIMAGE = HealthyShareDialogSaveImagePermissionRequest(target, bitmap)
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_SAVEIMAGE)) {
                target.showStoragePermissionDialog(PENDING_SAVEIMAGE!!)
            } else {
                target.requestPermissions(PERMISSION_SAVEIMAGE, REQUEST_SAVEIMAGE)
            }
        }
    }

    @JvmStatic
    fun onRequestPermissionsResult(target: HealthyShareDialog, requestCode: Int, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_SAVEIMAGE -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    PENDING_SAVEIMAGE?.grant()
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_SAVEIMAGE)) {
                    target.showStorageErrorDialog()
                }
                PENDING_SAVEIMAGE = null
            }
        }
    }
}

private class HealthyShareDialogSaveImagePermissionRequest(target: HealthyShareDialog, private val bitmap: Bitmap) : GrantableRequest {
    private val weakTarget = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_SAVEIMAGE, REQUEST_SAVEIMAGE)
    }

    override fun cancel() {
    }

    override fun grant() {
        weakTarget.get()?.saveImage(bitmap)
    }
}
