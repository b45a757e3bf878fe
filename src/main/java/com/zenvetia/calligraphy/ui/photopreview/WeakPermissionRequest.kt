/*
 * Holds a pending save of one image URL while permission is requested, and refers to the activity
 * only weakly so it does not keep it alive. grant saves the image and proceed shows the system
 * prompt.
 */
package com.zenvetia.calligraphy.ui.photopreview

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class WeakPermissionRequest(
    target: PhotoPreviewOriginActivity,
    private val imageUrl: String
) : GrantableRequest {

    private val activityRef = WeakReference(target)

    override fun grant() {
        activityRef.get()?.saveImageToGallery(imageUrl)
    }

    override fun cancel() {
    }

    override fun proceed() {
        activityRef.get()?.let {
            ActivityCompat.requestPermissions(it, storagePermissions, 2)
        }
    }
}
