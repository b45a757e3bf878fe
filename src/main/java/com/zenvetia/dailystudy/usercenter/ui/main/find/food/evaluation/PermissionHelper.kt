package com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation

import android.Manifest
import android.graphics.Bitmap
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference
import permission.PermissionHelper as Permissions

/**
 * The storage-permission steps of EvaluationShareDialog's save (what PermissionsDispatcher's
 * processor would write; none runs in this build): the picture is saved once storage may be
 * written, the reason is shown first when the system wants one, the settings after a refusal.
 */
object PermissionHelper {
    private const val REQUEST_SAVE = 2
    private val STORAGE = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private var pending: Bitmap? = null

    fun requestSave(dialog: EvaluationShareDialog, bitmap: Bitmap) {
        if (Permissions.hasPermissions(dialog.requireContext(), *STORAGE)) {
            dialog.saveImage(bitmap)
            return
        }
        pending = bitmap
        val request = SaveRequest(dialog)
        if (Permissions.shouldShowRationaleFor(dialog, *STORAGE)) dialog.showPermissionRationale(request) else request.proceed()
    }

    fun onResult(dialog: EvaluationShareDialog, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_SAVE) return
        val bitmap = pending
        pending = null
        if (Permissions.allGranted(*grantResults)) {
            bitmap?.let { dialog.saveImage(it) }
        } else if (!Permissions.shouldShowRationaleFor(dialog, *STORAGE)) {
            dialog.showSaveDeniedDialog()
        }
    }

    private class SaveRequest(dialog: EvaluationShareDialog) : PermissionRequest {
        private val target = WeakReference(dialog)

        override fun proceed() {
            target.get()?.requestPermissions(STORAGE, REQUEST_SAVE)
        }

        override fun cancel() {
            pending = null
        }
    }
}
