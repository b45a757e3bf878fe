// The dispatcher that the PermissionsDispatcher processor makes for PhotoPreviewActivity's @NeedsPermission
// method, written here in the form it gives (the build runs no annotation processor).
package com.zenvetia.calligraphy.ui.bbs.photopreview

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_REQPREMISSION = 0
private val PERMISSION_REQPREMISSION = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
private var PENDING_REQPREMISSION: GrantableRequest? = null

fun PhotoPreviewActivity.reqPremissionWithPermissionCheck(url: String) {
    val target = this
    if (PermissionUtils.hasSelfPermissions(target, *PERMISSION_REQPREMISSION)) {
        target.reqPremission(url)
    } else {
        PENDING_REQPREMISSION = PhotoPreviewActivityReqPremissionPermissionRequest(target, url)
        if (PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_REQPREMISSION)) {
            target.showPermissionRationale(PENDING_REQPREMISSION!!)
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQPREMISSION, REQUEST_REQPREMISSION)
        }
    }
}

fun PhotoPreviewActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    val target = this
    when (requestCode) {
        REQUEST_REQPREMISSION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_REQPREMISSION?.grant()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_REQPREMISSION)) {
                target.showSavePermissionDialog()
            }
            PENDING_REQPREMISSION = null
        }
    }
}

private class PhotoPreviewActivityReqPremissionPermissionRequest(target: PhotoPreviewActivity, private val url: String) : GrantableRequest {
    private val weakTarget = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_REQPREMISSION, REQUEST_REQPREMISSION)
    }

    override fun cancel() {
    }

    override fun grant() {
        weakTarget.get()?.reqPremission(url)
    }
}
