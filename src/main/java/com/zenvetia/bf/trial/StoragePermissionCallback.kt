/*
 * Carries a pending QR bitmap save across the storage permission request. It holds the activity
 * only weakly, and each method does nothing once that activity has been collected.
 */
package com.zenvetia.bf.trial

import android.graphics.Bitmap
import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permission.PermissionRequest2

internal class StoragePermissionCallback(
    target: BFTrialVideoActivity,
    private val bitmap: Bitmap?
) : PermissionRequest2 {

    private val activityRef = WeakReference<BFTrialVideoActivity>(target)

    override fun onGranted() {
        activityRef.get()?.apply {
            this.saveQrCodeBitmap(this@StoragePermissionCallback.bitmap)
        }
    }

    /**
     * Uses REQUEST_STORAGE_PERMISSION so the result comes back through onRequestPermissionsResult.
     */
    override fun proceed() {
        activityRef.get()?.apply {
            ActivityCompat.requestPermissions(
                this,
                storagePermissions,
                REQUEST_STORAGE_PERMISSION
            )
        }
    }

    override fun cancel() {

    }

}
