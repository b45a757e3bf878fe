package yh

import permissions.dispatcher.PermissionRequest

/** A permission request that can also run the action it was made for once the permission is granted. */
interface a_2 : PermissionRequest {
    fun a()
}
