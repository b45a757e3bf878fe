/*
 * Saves a bitmap through FreeAddTeacherDialog only once the storage permissions are held. If both
 * are already granted, copyWechatIdAndOpen runs at once. Otherwise a WeakPermissionCallback
 * holding the bitmap waits in a file-level field, and either the rationale is shown with it or the
 * permissions are requested under code 0. handlePermissionResult then grants it on success, shows
 * the storage dialog when prompts are blocked, and drops it either way.
 */
package com.zenvetia.dailystudy.learn.ui

import android.Manifest
import android.graphics.Bitmap
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private var pendingCallback: GrantableRequest? = null

private val storagePermissions = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

internal fun saveBitmapPermissions(): Array<String> = storagePermissions

internal fun FreeAddTeacherDialog.requestPermissionAndSave(bitmap: Bitmap?) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *storagePermissions)) {
        copyWechatIdAndOpen(bitmap)
    } else {
        // Only one pending save is kept, so a second call before the result arrives replaces the
        // first bitmap.
        pendingCallback = WeakPermissionCallback(this, bitmap)
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
            pendingCallback?.let { showPermissionRationale(it) }
        } else {
            requestPermissions(storagePermissions, 0)
        }
    }
}

internal fun FreeAddTeacherDialog.handlePermissionResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode != 0) {
        return
    }
    if (PermissionUtils.verifyPermissions(*grantResults)) {
        pendingCallback?.grant()
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
        showStoragePermissionDialog()
    }
    pendingCallback = null
}
