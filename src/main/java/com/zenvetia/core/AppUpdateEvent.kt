package com.zenvetia.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * A new version of the app: its version code, name and the url of its apk.
 */
data class AppUpdateEvent(
    val versionCode: Int,
    val apkUrl: String?,
    val versionName: String
) {
    companion object {
        /** Sends the user to the app's page in the app market, when the device has one. */
        fun prompt(context: Context) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
