// The dispatcher that the PermissionsDispatcher processor makes for HealthyShareDialog's @NeedsPermission
// method, under the name the dialog calls (the build runs no annotation processor); the project's own
// form of its work is in HealthyShareStorage.kt.
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.graphics.Bitmap

object HealthyShareDialogPermissionsDispatcher {
    @JvmStatic
    fun saveImageWithPermissionCheck(target: HealthyShareDialog, bitmap: Bitmap) = target.saveWithPermission(bitmap)

    @JvmStatic
    fun onRequestPermissionsResult(target: HealthyShareDialog, requestCode: Int, grantResults: IntArray) =
        target.onPermissionsResult(requestCode, grantResults)
}
