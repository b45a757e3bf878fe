package com.zenvetia.calligraphy.ui.bbs.checkin

import android.Manifest
import android.graphics.Bitmap
import permission.PermissionRationale
import java.lang.ref.WeakReference
import permission.PermissionHelper as Permissions

/**
 * The storage-permission steps of DailyCheckInItemFragment's save (what PermissionsDispatcher's
 * processor would write; none runs in this build): the card is saved once storage may be written,
 * the reason is shown first when the system wants one, the settings after a refusal.
 */
object PermissionHelper {
    private const val REQUEST_SAVE = 1
    private val STORAGE = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private var pending: Bitmap? = null

    fun requestSavePermission(fragment: DailyCheckInItemFragment, bitmap: Bitmap) {
        if (Permissions.hasPermissions(fragment.requireContext(), *STORAGE)) {
            fragment.saveImageToAlbum(bitmap)
            return
        }
        pending = bitmap
        val request = SaveRequest(fragment)
        if (Permissions.shouldShowRationaleFor(fragment, *STORAGE)) fragment.showSaveRationale(request) else request.proceed()
    }

    fun onPermissionResult(fragment: DailyCheckInItemFragment, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_SAVE) return
        val bitmap = pending
        pending = null
        if (Permissions.allGranted(*grantResults)) {
            bitmap?.let { fragment.saveImageToAlbum(it) }
        } else if (!Permissions.shouldShowRationaleFor(fragment, *STORAGE)) {
            fragment.showSavePermissionDialog()
        }
    }

    private class SaveRequest(fragment: DailyCheckInItemFragment) : PermissionRationale {
        private val target = WeakReference(fragment)

        override fun proceed() {
            target.get()?.requestPermissions(STORAGE, REQUEST_SAVE)
        }

        override fun cancel() {
            pending = null
        }
    }
}
