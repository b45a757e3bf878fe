package permission

import permissions.dispatcher.PermissionRequest

/** A pending permission request, shown to the user with the reason before it goes on or is cancelled. */
interface PermissionRationale : PermissionRequest
