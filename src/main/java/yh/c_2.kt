package yh

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import permissions.dispatcher.PermissionUtils

/** The permission checks under the short names some files call them by. */
object c_2 {
    /** Whether every permission is granted. */
    @JvmStatic
    fun b(context: Context, vararg permissions: String) = PermissionUtils.hasSelfPermissions(context, *permissions)

    /** Whether the user should be told why before asking again. */
    @JvmStatic
    fun d(activity: Activity, vararg permissions: String) =
        PermissionUtils.shouldShowRequestPermissionRationale(activity, *permissions)

    @JvmStatic
    fun e(fragment: Fragment, vararg permissions: String) =
        PermissionUtils.shouldShowRequestPermissionRationale(fragment, *permissions)

    @JvmStatic
    fun e(activity: Activity, vararg permissions: String) = d(activity, *permissions)

    /** Whether every result of a request is a grant. */
    @JvmStatic
    fun f(vararg grantResults: Int) = PermissionUtils.verifyPermissions(*grantResults)
}
