/*
 * Carries one image url across the permission prompt for PaintingDetailActivity: proceed
 * re-requests the storage permissions with code 6, and grant hands url to reqPremission.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

/**
 * Rationale request for image saving.
 */
internal class PaintingDetailUrlRequest(
    activity: PaintingDetailActivity,
    private val url: String
) : GrantableRequest {

    /**
     * Weak, so if the activity is gone both calls silently return.
     */
    private val activityRef = WeakReference(activity)

    override fun proceed() {
        val activity = activityRef.get() ?: return
        ActivityCompat.requestPermissions(activity, paintingDetailStoragePermissions, REQUEST_SAVE_IMAGE_PERMISSION)
    }

    override fun cancel() = Unit

    override fun grant() {
        val activity = activityRef.get() ?: return
        activity.reqPremission(url)
    }
}
