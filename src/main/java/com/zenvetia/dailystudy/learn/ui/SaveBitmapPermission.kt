package com.zenvetia.dailystudy.learn.ui

import android.Manifest
import android.graphics.Bitmap
import yh.a_2
import yh.c_2

private var pendingCallback: a_2? = null

private val storagePermissions = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

/**
 * Shared with WeakPermissionCallback so it requests exactly these permissions.
 */
internal fun saveBitmapPermissions(): Array<String> = storagePermissions

internal fun FreeAddTeacherDialog.requestPermissionAndSave(bitmap: Bitmap?) {
    if (c_2.b(requireActivity(), *storagePermissions)) {
        copyWechatIdAndOpen(bitmap)
    } else {
        // Stored before branching, so both the rationale path and the later result can run the
        // same callback.
        pendingCallback = WeakPermissionCallback(this, bitmap)
        if (c_2.e(this, *storagePermissions)) {
            pendingCallback?.let { showPermissionRationale(it) }
        } else {
            // Request code 0 must match the check in handlePermissionResult below.
            requestPermissions(storagePermissions, 0)
        }
    }
}

internal fun FreeAddTeacherDialog.handlePermissionResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode != 0) {
        return
    }
    if (c_2.f(*grantResults)) {
        pendingCallback?.a()
    } else if (!c_2.e(this, *storagePermissions)) {
        showStoragePermissionDialog()
    }
    pendingCallback = null
}
