/*
 * Makes saving the WeChat info depend on the two storage permissions, with request code 1 used
 * both to ask and to match the result. If the permissions are already granted, the info is saved
 * at once. Otherwise a WechatInfoPermissionCallback is stored and either a rationale is shown or
 * the system is asked. The activity must pass its results to onRequestPermissionsResult, which
 * then grants or drops that callback.
 */
package com.zenvetia.dailystudy.usercenter.ui.order

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private val permissions = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

/**
 * Holds only one request at a time, so a second call made before a result arrives replaces the
 * first.
 */
private var pendingCallback: GrantableRequest? = null

internal fun OrderDetailActivity.showWechatInfoWithPermission(wechatInfo: Pair<String, String>) {
    if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
        saveWechatInfo(wechatInfo)
    } else {
        pendingCallback = WechatInfoPermissionCallback(this, wechatInfo)
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
            pendingCallback?.let { showPermissionRationale(it) }
        } else {
            ActivityCompat.requestPermissions(this, permissions, 1)
        }
    }
}

internal fun OrderDetailActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == 1) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            pendingCallback?.grant()
        } else {
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
                // Shown only when the user has also told the system not to ask again.
                showStoragePermissionDialog()
            }
        }
        pendingCallback = null
    }
}

internal fun getPermissions() = permissions
