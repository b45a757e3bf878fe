/*
 * Handles the camera permission for SubmitAppealActivity. requestCamera does one of three things:
 * it goes straight to retryCapture, shows a rationale, or asks the system.
 * onRequestPermissionsResult must be forwarded from the activity's own result callback, because it
 * is what finishes the flow. The rationale's proceed and cancel come back through
 * WeakPermissionCallback.
 */
package permission

import android.Manifest
import androidx.core.app.ActivityCompat
import com.zenvetia.dailystudy.usercenter.launching.account.SubmitAppealActivity
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionUtils

/**
 * Results are matched on this code, and results carrying any other code are ignored.
 */
private const val REQUEST_CODE_GRANT_PERMISSION = 2

private val permissions = arrayOf(Manifest.permission.CAMERA)

fun requestCamera(activity: SubmitAppealActivity) = with(activity) {
    if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
        retryCapture()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
        showPermissionRationale(WeakPermissionCallback(this))
    } else {
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_GRANT_PERMISSION)
    }
}

fun onRequestPermissionsResult(activity: SubmitAppealActivity, requestCode: Int, grantResults: IntArray) = with(activity) {
    if (requestCode == REQUEST_CODE_GRANT_PERMISSION) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            retryCapture()
        } else {
            // After a denial, a false rationale answer means Android will no longer show the
            // dialog, so the app shows its own dialog instead of onPermissionDenied.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
                showPermissionDialog()
            } else {
                onPermissionDenied()
            }
        }
    }
}

/**
 * Holds the activity weakly so a pending rationale does not keep it alive. If the activity has
 * been collected, cancel and proceed do nothing.
 */
private class WeakPermissionCallback(target: SubmitAppealActivity) : PermissionRationale {
    private val activityRef = WeakReference(target)

    override fun cancel() {
        activityRef.get()?.onPermissionDenied()
    }

    override fun proceed() {
        activityRef.get()?.let { activity ->
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_GRANT_PERMISSION)
        }
    }
}
