package permission

import permissions.dispatcher.PermissionRequest

/** A permission request that can also run the action it was made for once the permission is granted. */
interface PermissionRequest2 : PermissionRationale {
    fun onGranted()
}
