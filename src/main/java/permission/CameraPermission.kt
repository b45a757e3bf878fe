package permission

import android.Manifest
import androidx.core.app.ActivityCompat
import com.zenvetia.dailystudy.usercenter.launching.account.SubmitAppealActivity
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_CODE_GRANT_PERMISSION = 2

private val permissions = arrayOf(Manifest.permission.CAMERA)

/**
 * Already granted goes straight to retryCapture; otherwise the rationale is shown when Android
 * asks for it, else the system prompt is requested directly.
 */
fun SubmitAppealActivity.requestCamera() {
    if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
        retryCapture()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
        showCameraRationale(WeakPermissionCallback(this))
    } else {
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_GRANT_PERMISSION)
    }
}

fun SubmitAppealActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == REQUEST_CODE_GRANT_PERMISSION) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            retryCapture()
        } else {
            // Denied with no rationale to show is treated as never-ask-again; denied with a
            // rationale still pending is a plain denial.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
                onCameraNeverAskAgain()
            } else {
                onCameraDenied()
            }
        }
    }
}

/**
 * Holds the activity weakly so a pending rationale prompt doesn't keep it alive; both actions do
 * nothing once it is gone.
 */
private class WeakPermissionCallback(target: SubmitAppealActivity) : PermissionRequest {
    private val activityRef = WeakReference(target)

    override fun cancel() {
        activityRef.get()?.onCameraDenied()
    }

    override fun proceed() {
        activityRef.get()?.let { activity ->
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_GRANT_PERMISSION)
        }
    }
}
