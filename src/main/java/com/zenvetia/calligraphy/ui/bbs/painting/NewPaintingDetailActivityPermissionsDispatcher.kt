// The dispatcher that the PermissionsDispatcher processor makes for NewPaintingDetailActivity's @NeedsPermission
// method, written here in the form it gives (the build runs no annotation processor).
package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_SAVEALLIMAGES = 0
private val PERMISSION_SAVEALLIMAGES = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
private var PENDING_SAVEALLIMAGES: GrantableRequest? = null

fun NewPaintingDetailActivity.saveAllImagesWithPermissionCheck(urlList: ArrayList<String>) {
    val target = this
    if (PermissionUtils.hasSelfPermissions(target, *PERMISSION_SAVEALLIMAGES)) {
        target.saveAllImages(urlList)
    } else {
        PENDING_SAVEALLIMAGES = NewPaintingDetailActivitySaveAllImagesPermissionRequest(target, urlList)
        if (PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_SAVEALLIMAGES)) {
            target.showPermissionRationale(PENDING_SAVEALLIMAGES!!)
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SAVEALLIMAGES, REQUEST_SAVEALLIMAGES)
        }
    }
}

fun NewPaintingDetailActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    val target = this
    when (requestCode) {
        REQUEST_SAVEALLIMAGES -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_SAVEALLIMAGES?.grant()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_SAVEALLIMAGES)) {
                target.showPermissionDeniedDialog()
            }
            PENDING_SAVEALLIMAGES = null
        }
    }
}

private class NewPaintingDetailActivitySaveAllImagesPermissionRequest(target: NewPaintingDetailActivity, private val urlList: ArrayList<String>) : GrantableRequest {
    private val weakTarget = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_SAVEALLIMAGES, REQUEST_SAVEALLIMAGES)
    }

    override fun cancel() {
    }

    override fun grant() {
        weakTarget.get()?.saveAllImages(urlList)
    }
}
