// The dispatcher that the PermissionsDispatcher processor makes for WeeklyShareDialog's @NeedsPermission
// method, under the names the dialog calls (the build runs no annotation processor); the project's own
// form of its work is in WeeklyShareStorage.kt.
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.graphics.Bitmap

fun WeeklyShareDialog.saveImageWithPermissionWithPermissionCheck(bitmap: Bitmap) = saveWithPermission(bitmap)

fun WeeklyShareDialog.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) =
    onPermissionsResult(requestCode, grantResults)
