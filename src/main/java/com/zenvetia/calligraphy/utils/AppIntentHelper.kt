/*
 * Builds intents and content URIs so other apps can open this app's files, and opens this app's
 * system settings page. getFileUri turns a file into a content URI under the
 * "<package>.fileprovider" authority. grantUriPermissionsToIntent expects such a URI as the
 * intent's data: it adds read and write grant flags to the intent and also grants the URI directly
 * to each package whose activity resolves the intent. A null context makes getFileUri return null
 * and skips the direct grants.
 */
package com.zenvetia.calligraphy.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import androidx.core.content.FileProvider
import java.io.File

object AppIntentHelper {

    /**
     * 显示到本应用 Setting 的 Intent
     * @return Intent
     */
    fun createAppSettingsIntent(context: Context?): Intent {
        return Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", context?.packageName, null)
        }
    }

    /**
     * 获取 FileProvider 的 authority
     */
    fun getFileProviderAuthority(context: Context?) =
        context?.run { "$packageName.fileprovider" } ?: ""

    /**
     * 获取文件的 Uri
     */
    fun getFileUri(context: Context?, file: File?): Uri? {
        return if (file != null && context != null) {
            // FileProvider.getUriForFile throws IllegalArgumentException when the file lies
            // outside the paths configured for that authority.
            FileProvider.getUriForFile(context, getFileProviderAuthority(context), file)
        } else null
    }

    /**
     * 使用权限给 intent 的 URI 授权
     * @param mIntent 待授权的 Intent
     * @return 授权后的 Intent
     */
    fun grantUriPermissionsToIntent(context: Context?, mIntent: Intent): Intent {
        mIntent.apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        context?.let {
            val resInfoList: List<ResolveInfo> =
                it.packageManager.queryIntentActivities(mIntent, PackageManager.MATCH_DEFAULT_ONLY)
            val uri = mIntent.data
            // If no activity resolves the intent or it carries no data URI, only the flags set
            // above apply.
            if (resInfoList.isNotEmpty() && uri != null) {
                resInfoList.forEach { resolveInfo ->
                    val packageName: String = resolveInfo.activityInfo.packageName
                    // Each resolving package gets read and write access to the URI, on top of the
                    // intent flags; nothing in this object revokes these grants.
                    it.grantUriPermission(
                        packageName, uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                }
            }
        }
        return mIntent
    }
}
