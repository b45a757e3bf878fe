/*
 * Rationale callback that re-requests storage permissions with code 0 through a weakly held
 * dialog, and skips this if the dialog is gone.
 */
package com.zenvetia.bf.view

import java.lang.ref.WeakReference
import permission.PermissionRationale

/**
 * 分享弹窗权限回调
 */
internal class ShareDialogPermissionCallback(
    target: BFShareCourseCreateImgDialog
) : PermissionRationale {
    private val dialogRef = WeakReference(target)

    override fun proceed() {
        dialogRef.get()?.let { dialog ->
            dialog.requestPermissions(storagePermissions, 0)
        }
    }

    override fun cancel() {
    }
}
