/*
 * Saving a bitmap from HealthyShareDialog is gated on both external-storage permissions. With both
 * held, saveWithPermission saves at once. Otherwise it parks a HealthySharePermissionRequest in
 * pendingAction and either shows a rationale dialog or requests with code 1. onPermissionsResult
 * must receive the matching result: on success it grants the parked request, and on a denial with
 * no rationale left it shows an error dialog.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.graphics.Bitmap
import permission.PermissionHelper
import permissions.dispatcher.GrantableRequest

val healthySharePermissions = arrayOf(
    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"
)

/**
 * Only one request is held at a time across all HealthyShareDialog instances, so a second save
 * before the result arrives replaces the first.
 */
private var pendingAction: GrantableRequest? = null

/**
 * 用于处理 [Fragment] 的 [bitmap] 保存操作存储权限处理。
 *
 * @param bitmap 需要保存的 [Bitmap]
 */
fun HealthyShareDialog.saveWithPermission(bitmap: Bitmap) {
    val activity = requireActivity()
    if (PermissionHelper.hasSelfPermissions(activity, *healthySharePermissions)) {
        saveBitmap(bitmap)
    } else {
        pendingAction = HealthySharePermissionRequest(this, bitmap)
        if (PermissionHelper.shouldShowRationale(this, *healthySharePermissions)) {
            pendingAction?.let { showStoragePermissionDialog(it) }
        } else {
            requestPermissions(healthySharePermissions, 1)
        }
    }
}

/**
 * 受理 [onRequestPermissionsResult] 方法回调, 处理本来源中的回调请求。
 *
 * @param requestCode 请求码
 * @param grantResults 授权结果
 */
fun HealthyShareDialog.onPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == 1) {
        if (PermissionHelper.verifyPermissions(*grantResults)) {
            pendingAction?.grant()
        } else if (!PermissionHelper.shouldShowRationale(this, *healthySharePermissions)) {
            showStorageErrorDialog()
        }
        // The request is cleared for every code-1 result, granted or not, so a later grant has
        // nothing left to run.
        pendingAction = null
    }
}
