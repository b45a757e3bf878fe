package com.zenvetia.calligraphy.ui.bbs.checkin

import android.Manifest
import android.graphics.Bitmap
import permission.PermissionRationale
import java.lang.ref.WeakReference
import permission.PermissionHelper as Permissions

/**
 * The storage-permission steps of DailyCheckInShareDialog's save (what PermissionsDispatcher's
 * processor would write): the card is saved once storage may be written, the reason is shown first
 * when the system wants one, the settings after a refusal.
 */
object EventTracker {
    private const val REQUEST_SAVE = 2
    private val STORAGE = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private var pending: Bitmap? = null

    fun saveBitmap(dialog: DailyCheckInShareDialog, bitmap: Bitmap) {
        if (Permissions.hasPermissions(dialog.requireContext(), *STORAGE)) {
            dialog.saveBitmapToGallery(bitmap)
            return
        }
        pending = bitmap
        val request = SaveRequest(dialog)
        if (Permissions.shouldShowRationaleFor(dialog, *STORAGE)) dialog.showPermissionRationale(request) else request.proceed()
    }

    fun onPermissionResult(dialog: DailyCheckInShareDialog, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_SAVE) return
        val bitmap = pending
        pending = null
        if (Permissions.allGranted(*grantResults)) {
            bitmap?.let { dialog.saveBitmapToGallery(it) }
        } else if (!Permissions.shouldShowRationaleFor(dialog, *STORAGE)) {
            dialog.showPermissionDeniedDialog()
        }
    }

    private class SaveRequest(dialog: DailyCheckInShareDialog) : PermissionRationale {
        private val target = WeakReference(dialog)

        override fun proceed() {
            target.get()?.requestPermissions(STORAGE, REQUEST_SAVE)
        }

        override fun cancel() {
            pending = null
        }
    }
}
