package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.core.app.ActivityCompat
import yh.a_2
import java.lang.ref.WeakReference

/**
 * Rationale request for save image access.
 */
internal class NewPaintingDetailPermissionRequest(
    activity: NewPaintingDetailActivity,
    private val urlList: ArrayList<String>
) : a_2 {

    /**
     * Held weakly so the activity can still be collected.
     */
    private val activityRef = WeakReference(activity)

    override fun proceed() {
        val activity = activityRef.get() ?: return
        ActivityCompat.requestPermissions(activity, newPaintingDetailStoragePermissions, REQUEST_SAVE_ALL_IMAGES_PERMISSION)
    }

    override fun cancel() = Unit

    /**
     * Saves the list captured at request time, if the activity still exists.
     */
    override fun a() {
        val activity = activityRef.get() ?: return
        activity.saveAllImages(urlList)
    }
}
