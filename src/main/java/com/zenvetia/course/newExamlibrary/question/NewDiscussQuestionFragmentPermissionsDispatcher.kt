// The dispatcher that the PermissionsDispatcher processor makes for NewDiscussQuestionFragment's
// camera-permission method (startCapture), written here in the form it gives (the build runs no
// annotation processor).
package com.zenvetia.course.newExamlibrary.question

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

/**
 * onRequestPermissionsResult matches this code and ignores results that carry any other.
 */
private const val REQUEST_STARTCAPTURE = 2
private val PERMISSION_STARTCAPTURE = arrayOf("android.permission.CAMERA")

object NewDiscussQuestionFragmentPermissionsDispatcher {
    @JvmStatic
    fun startCaptureWithPermissionCheck(target: NewDiscussQuestionFragment) {
        // If the permission is already held, startCapture runs at once. If the system asks for an
        // explanation, the rationale is shown with a request object that can proceed or cancel.
        // Otherwise the system permission dialog is requested.
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), *PERMISSION_STARTCAPTURE)) {
            target.startCapture()
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_STARTCAPTURE)) {
            target.showPermissionRationale(NewDiscussQuestionFragmentStartCapturePermissionRequest(target))
        } else {
            target.requestPermissions(PERMISSION_STARTCAPTURE, REQUEST_STARTCAPTURE)
        }
    }

    @JvmStatic
    fun onRequestPermissionsResult(target: NewDiscussQuestionFragment, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_STARTCAPTURE) return
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            target.startCapture()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, *PERMISSION_STARTCAPTURE)) {
            target.showCameraPermissionDialog()
        } else {
            target.onCaptureCancel()
        }
    }
}

private class NewDiscussQuestionFragmentStartCapturePermissionRequest(target: NewDiscussQuestionFragment) : PermissionRequest {
    /**
     * Held weakly so a rationale that outlives the fragment does not keep it alive. Once the
     * fragment is gone, proceed and cancel do nothing.
     */
    private val weakTarget = WeakReference(target)

    override fun proceed() {
        weakTarget.get()?.requestPermissions(PERMISSION_STARTCAPTURE, REQUEST_STARTCAPTURE)
    }

    override fun cancel() {
        weakTarget.get()?.onCaptureCancel()
    }
}
