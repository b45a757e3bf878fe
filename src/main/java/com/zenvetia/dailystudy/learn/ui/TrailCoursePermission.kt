/*
 * Finishes the storage permission request for TrailCourseFragment under request code 7. When every
 * result is granted, the waiting request runs. When the permission is denied and Android will no
 * longer show a rationale, the storage tip appears. The waiting request is dropped in all cases.
 */
package com.zenvetia.dailystudy.learn.ui

import android.Manifest
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private var pendingCallback: GrantableRequest? = null

private val storagePermissions = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

internal fun TrailCourseFragment.handlePermissionResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode != 7) {
        return
    }
    if (PermissionUtils.verifyPermissions(*grantResults)) {
        pendingCallback?.grant()
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
        showStorageTip()
    }
    pendingCallback = null
}
