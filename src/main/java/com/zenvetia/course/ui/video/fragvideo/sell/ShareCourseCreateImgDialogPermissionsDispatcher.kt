// The dispatcher that the PermissionsDispatcher processor makes for ShareCourseCreateImgDialog's
// storage-permission method (saveCodeImage), written here in the form it gives (the build runs no
// annotation processor).
package com.zenvetia.course.ui.video.fragvideo.sell

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

/**
 * Request code that ties a permission answer back to saveCodeImage; onRequestPermissionsResult
 * returns at once for any other code.
 */
private const val REQUEST_SAVECODEIMAGE = 1
/**
 * The one permission checked, explained and asked for; the same array is used at each step, so
 * they all concern the same permission.
 */
private val PERMISSION_SAVECODEIMAGE = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

object ShareCourseCreateImgDialogPermissionsDispatcher {
    @JvmStatic
    fun saveCodeImageWithPermissionCheck(target: ShareCourseCreateImgDialog) {
        // Three cases: already granted saves the image at once; if the system says a rationale
        // should be shown, the dialog gets a request object it can proceed or cancel; otherwise
        // the system prompt is shown directly.
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), *PERMISSION_SAVECODEIMAGE)) {
            target.saveCodeImage()
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_SAVECODEIMAGE)) {
            target.showPermissionRationale(ShareCourseCreateImgDialogSaveCodeImagePermissionRequest(target))
        } else {
            target.requestPermissions(PERMISSION_SAVECODEIMAGE, REQUEST_SAVECODEIMAGE)
        }
    }

    @JvmStatic
    fun onRequestPermissionsResult(target: ShareCourseCreateImgDialog, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_SAVECODEIMAGE) return
        // A grant saves the image; a denial with no rationale left (the viewer chose not to be
        // asked again) opens the storage permission dialog; a denial where a rationale can still
        // be shown does nothing.
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            target.saveCodeImage()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_SAVECODEIMAGE)) {
            target.showStoragePermissionDialog()
        }
    }
}

private class ShareCourseCreateImgDialogSaveCodeImagePermissionRequest(target: ShareCourseCreateImgDialog) : PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep the dialog alive; if it is gone, proceed
     * does nothing.
     */
    private val weakTarget = WeakReference(target)

    override fun proceed() {
        weakTarget.get()?.requestPermissions(PERMISSION_SAVECODEIMAGE, REQUEST_SAVECODEIMAGE)
    }

    /**
     * Cancelling does nothing, so the image is simply not saved.
     */
    override fun cancel() {
    }
}
