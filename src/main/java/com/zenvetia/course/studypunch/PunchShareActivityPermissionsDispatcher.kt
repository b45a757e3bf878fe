// The dispatcher that the PermissionsDispatcher processor makes for PunchShareActivity's storage
// permission (saveBitmap, its rationale and its denial), written here in the form it gives (the
// build runs no annotation processor).
package com.zenvetia.course.studypunch

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

/**
 * The request code that onRequestPermissionsResult matches; a result carrying any other code is
 * ignored there.
 */
private const val REQUEST_SAVEBITMAP = 0
private val PERMISSION_SAVEBITMAP = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

object PunchShareActivityPermissionsDispatcher {
    @JvmStatic
    fun saveBitmapWithPermissionCheck(target: PunchShareActivity) {
        // When already granted it saves at once; otherwise, if the system says a rationale should
        // show, the activity shows it and the request object decides, or else the system dialog is
        // asked for directly.
        if (PermissionUtils.hasSelfPermissions(target, *PERMISSION_SAVEBITMAP)) {
            target.saveBitmap()
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_SAVEBITMAP)) {
            target.showPermissionRationale(PunchShareActivitySaveBitmapPermissionRequest(target))
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SAVEBITMAP, REQUEST_SAVEBITMAP)
        }
    }

    @JvmStatic
    fun onRequestPermissionsResult(target: PunchShareActivity, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_SAVEBITMAP) return
        // Saves only when the grant results show the permission granted; otherwise the activity's
        // storage permission dialog shows.
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            target.saveBitmap()
        } else {
            target.showStoragePermissionDialog()
        }
    }
}

private class PunchShareActivitySaveBitmapPermissionRequest(target: PunchShareActivity) : PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep a closed activity alive; once the activity
     * is gone, proceed does nothing.
     */
    private val weakTarget = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_SAVEBITMAP, REQUEST_SAVEBITMAP)
    }

    override fun cancel() {
        weakTarget.get()?.showStoragePermissionDialog()
    }
}
