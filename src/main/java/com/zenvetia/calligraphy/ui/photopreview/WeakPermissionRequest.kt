package com.zenvetia.calligraphy.ui.photopreview

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import yh.a_2

/**
 * Holds the screen weakly. Once the screen is gone, saving and requesting do nothing.
 */
internal class WeakPermissionRequest(
    target: PhotoPreviewOriginActivity,
    private val imageUrl: String
) : a_2 {

    private val activityRef = WeakReference(target)

    override fun a() {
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
