/*
 * Asks the server for the latest build and, when its version code is larger than the installed
 * one, hands an AppUpdateEvent to the caller. showUpdateDialog takes such an event and, on the
 * positive button, starts a visible download of its apk through ApkDownloadManager.
 */
package com.zenvetia.calligraphy.utils.version

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zenvetia.core.AppUpdateEvent
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.version.ApkDownloadManager
import http.HttpClient
import okhttp3.Call
import org.json.JSONObject

/**
 * Asks the server for the app's latest version and, when it is newer than the installed one,
 * offers to download it (ApkDownloadManager).
 */
object AppVersionChecker {

    fun checkVersion(context: Context, onNewVersion: (AppUpdateEvent) -> Unit) {
        // The installed code is a Long, so the server's Int is widened for the comparison below.
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        HttpClient.post()
            .url(NetConfig.getBaseUrl() + "/stApi/sartreApp/version/latest")
            .addCommonParams(context)
            .build()
            .enqueue(object : callback.JsonCallback() {
                // Network and parse failures are dropped, so no callback and no dialog follow.
                override fun onError(call: Call, e: Exception, id: Int) {}

                override fun onResponse(response: JSONObject, id: Int) {
                    // A reply without a data object ends here; a missing versionCode reads as 0
                    // and so never passes the check. E.g. installed 41 and server 42 calls
                    // onNewVersion, while server 41 does not.
                    val data = response.optJSONObject("data") ?: return
                    val versionCode = data.optInt("versionCode")
                    if (versionCode > installed) {
                        onNewVersion(
                            AppUpdateEvent(versionCode, data.optString("apkUrl"), data.optString("versionName"))
                        )
                    }
                }
            })
    }

    /**
     * The dialog is built on the given context, so it needs one that can show a dialog, such as an
     * activity; the negative button only closes it.
     */
    fun showUpdateDialog(context: Context, event: AppUpdateEvent) {
        AlertDialog.Builder(context)
            .setTitle("发现新版本 ${event.versionName}")
            .setPositiveButton("立即更新") { _, _ ->
                ApkDownloadManager.downloadFromEvent(context, event, silent = false, isWifi = true)
            }
            .setNegativeButton("以后再说", null)
            .show()
    }
}
