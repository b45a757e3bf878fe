/*
 * Answers runtime-permission questions by forwarding to PermissionsDispatcher's PermissionUtils.
 * Several names reach the same call, and @JvmStatic lets Java callers use every one of them as a
 * static method.
 */
package permission

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import permissions.dispatcher.PermissionUtils

/** The runtime-permission checks, on PermissionsDispatcher's PermissionUtils. */
object PermissionHelper {
    /**
     * True only when the context already holds every listed permission.
     */
    @JvmStatic
    fun hasSelfPermissions(context: Context, vararg permissions: String) = PermissionUtils.hasSelfPermissions(context, *permissions)

    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String) = hasSelfPermissions(context, *permissions)

    /**
     * True when every grant result from a permission request is PERMISSION_GRANTED.
     */
    @JvmStatic
    fun verifyPermissions(vararg grantResults: Int) = PermissionUtils.verifyPermissions(*grantResults)

    @JvmStatic
    fun allGranted(vararg grantResults: Int) = verifyPermissions(*grantResults)

    /**
     * True when the platform asks for an explanation before requesting at least one of the
     * permissions, so the screen can show a PermissionRationale first.
     */
    @JvmStatic
    fun shouldShowRequestPermissionRationale(activity: Activity, vararg permissions: String) =
        PermissionUtils.shouldShowRequestPermissionRationale(activity, *permissions)

    @JvmStatic
    fun shouldShowRequestPermissionRationale(fragment: Fragment, vararg permissions: String) =
        PermissionUtils.shouldShowRequestPermissionRationale(fragment, *permissions)

    @JvmStatic
    fun shouldShowRationale(activity: Activity, vararg permissions: String) = shouldShowRequestPermissionRationale(activity, *permissions)

    @JvmStatic
    fun shouldShowRationale(fragment: Fragment, vararg permissions: String) = shouldShowRequestPermissionRationale(fragment, *permissions)

    @JvmStatic
    fun shouldShowRationaleFor(activity: Activity, vararg permissions: String) = shouldShowRequestPermissionRationale(activity, *permissions)

    @JvmStatic
    fun shouldShowRationaleFor(fragment: Fragment, vararg permissions: String) = shouldShowRequestPermissionRationale(fragment, *permissions)
}
