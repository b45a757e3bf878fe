/*
 * Holds a pending storage request for one download URL. proceed asks the system for the
 * permissions, and onGranted starts the download. Both do nothing once the activity has been
 * collected, because it is held only weakly.
 */
package com.zenvetia.calligraphy.ui.bbs.photopreview

import androidx.core.app.ActivityCompat
import permission.PermissionRequest2
import java.lang.ref.WeakReference

internal class PhotoPreviewPermissionRequest(
    target: PhotoPreviewActivity,
    private val url: String,
) : PermissionRequest2 {

    private val activityRef = WeakReference(target)

    override fun onGranted() {
        val activity = activityRef.get() ?: return
        activity.reqPremission(url)
    }

    override fun proceed() {
        val activity = activityRef.get() ?: return
        ActivityCompat.requestPermissions(
            activity,
            STORAGE_PERMISSIONS,
            PERMISSION_REQUEST_STORAGE
        )
    }

    /**
     * Declining the rationale drops the download.
     */
    override fun cancel() {
        // no-op
    }
}
