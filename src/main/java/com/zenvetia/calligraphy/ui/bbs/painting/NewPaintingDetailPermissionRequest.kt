/*
 * Deferred storage-permission action for NewPaintingDetailActivity: proceed asks the system for
 * the storage permissions, and grant passes urlList to saveAllImages.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

/**
 * Rationale request for save image access.
 */
internal class NewPaintingDetailPermissionRequest(
    activity: NewPaintingDetailActivity,
    private val urlList: ArrayList<String>
) : GrantableRequest {

    /**
     * Held weakly so a waiting request does not keep the activity alive; once the activity is
     * collected, proceed and grant just return.
     */
    private val activityRef = WeakReference(activity)

    override fun proceed() {
        val activity = activityRef.get() ?: return
        ActivityCompat.requestPermissions(activity, newPaintingDetailStoragePermissions, REQUEST_SAVE_ALL_IMAGES_PERMISSION)
    }

    override fun cancel() = Unit

    override fun grant() {
        val activity = activityRef.get() ?: return
        activity.saveAllImages(urlList)
    }
}
