/*
 * Runs the storage permission flow before saving the course code image: it saves at once if both
 * permissions are held, shows a rationale if one is due, and otherwise requests them with code 0.
 */
package com.zenvetia.bf.view

import android.Manifest
import permission.PermissionHelper

val storagePermissions: Array<String> = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

fun BFShareCourseCreateImgDialog.requestStoragePermission() {
    if (PermissionHelper.hasSelfPermissions(requireActivity(), *storagePermissions)) {
        saveCodeImageAndClose()
    } else if (PermissionHelper.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
        showStoragePermissionRationale(ShareDialogPermissionCallback(this))
    } else {
        requestPermissions(storagePermissions, 0)
    }
}

fun BFShareCourseCreateImgDialog.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
        0 -> if (PermissionHelper.verifyPermissions(*grantResults)) {
            saveCodeImageAndClose()
        } else if (!PermissionHelper.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
            showStorageTipsDialog()
        }
    }
}
