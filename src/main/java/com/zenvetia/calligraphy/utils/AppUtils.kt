package com.zenvetia.calligraphy.utils

import app.userinfo.UserManager

/**
 * A link to share: a signed-in sharer's user id is added as shareUserId, as the app's other
 * shares carry it (at the end, so an H5 route's own query after '#' keeps it). Null stays null.
 */
fun String?.processUrl(): String? {
    if (this == null) return null
    val userId = UserManager.userIdPref().get()
    if (userId <= 0) return this
    return this + (if ('?' in this) "&" else "?") + "shareUserId=" + userId
}

/** Links the app hands out. */
object AppUtils {
    @JvmStatic
    fun process(url: String): String = url.processUrl()!!
}
