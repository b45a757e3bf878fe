/*
 * Runs the storage permission flow for the share poster dialog. requestSharePermissions saves at
 * once, shows a rationale, or requests the permissions. The result handler matches request code 4
 * and saves when the permissions are granted.
 */
package com.zenvetia.calligraphy.ui.bbs.makepic

import android.Manifest
import permission.PermissionHelper

internal const val REQUEST_CODE_TO_IMAGE = 4

//需要申请动态权限的权限组
internal val permissions = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

fun MakePicSharePosterDialog.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == REQUEST_CODE_TO_IMAGE) {
        if (PermissionHelper.verifyPermissions(*grantResults)) {//允许权限申请
            reqPermission()
        } else {
            // Never ask again is selected, or device policy prohibits the app from having that
            // permission.
            if (!PermissionHelper.shouldShowRationale(this, *permissions))
                // Reached only when the system will no longer prompt; a denial that still allows a
                // rationale is ignored here.
                showPermissionDeniedDialog()
        }
    }
}

/**
 * 判断权限，有权限时保存图片
 */
fun MakePicSharePosterDialog.requestSharePermissions() {
    val hasPermissions = PermissionHelper.hasPermissions(requireActivity(), *permissions)
    if (hasPermissions) {//有权限
        reqPermission()
    } else {
        //第一次请求权限时，用户如果拒绝，下一次请求shouldShowRequestPermissionRationale()返回true
        //向用户解释为什么需要这个权限
        if (PermissionHelper.shouldShowRationale(this, *permissions)) {
            // The rationale's proceed later sends the same request with code 4.
            showRationaleDialog(MakePicPermissionRequest(this))
        }//申请权限
        else {
            requestPermissions(
                permissions,
                REQUEST_CODE_TO_IMAGE
            )
        }
    }
}
