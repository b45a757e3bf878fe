package com.zenvetia.calligraphy.ui.bbs.advertise

import android.Manifest
import permission.PermissionRationale
import java.lang.ref.WeakReference
import permission.PermissionHelper as Permissions

/**
 * The storage-permission steps of AdvertiseAddTeacherWXDialog's QR-code save (what
 * PermissionsDispatcher's processor would write): the image is saved once storage may be written,
 * the reason is shown first when the system wants one, the settings after a refusal.
 */
object PermissionHelper {
    private const val REQUEST_SAVE_WX_IMAGE = 2
    private val STORAGE = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun saveWxImageWithPermissionCheck(dialog: AdvertiseAddTeacherWXDialog) {
        if (Permissions.hasPermissions(dialog.requireContext(), *STORAGE)) {
            dialog.saveWxImage()
            return
        }
        val request = SaveRequest(dialog)
        if (Permissions.shouldShowRationaleFor(dialog, *STORAGE)) dialog.showRationale(request) else request.proceed()
    }

    fun handlePermissionResult(dialog: AdvertiseAddTeacherWXDialog, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_SAVE_WX_IMAGE) return
        if (Permissions.allGranted(*grantResults)) {
            dialog.saveWxImage()
        } else if (!Permissions.shouldShowRationaleFor(dialog, *STORAGE)) {
            dialog.showPermissionDeniedDialog()
        }
    }

    private class SaveRequest(dialog: AdvertiseAddTeacherWXDialog) : PermissionRationale {
        private val target = WeakReference(dialog)

        override fun proceed() {
            target.get()?.requestPermissions(STORAGE, REQUEST_SAVE_WX_IMAGE)
        }

        override fun cancel() {
        }
    }
}
