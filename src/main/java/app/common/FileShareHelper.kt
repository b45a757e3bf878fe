/*
 * Helps share app files with other apps. It builds the app-settings intent and derives the
 * FileProvider authority from the package name. It turns a File into a content Uri with that
 * authority, and grants read and write access on an intent's data Uri to every activity that
 * resolves the intent. The helpers keep no state. grantUriPermissions reads the intent's data, so
 * the Uri from getFileUri must be set on the intent before it is called.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.FileProvider
import java.io.File

/**
 * 文件分享和存储相关工具类
 */

object FileShareHelper {
    /** Callers reach the object as FileShareHelper.instance too. */
    @JvmStatic val instance: FileShareHelper get() = this

    /**
     * 创建跳转到应用设置界面的Intent
     * @param context 上下文
     * */
    fun createAppSettingsIntent(context: Context?): Intent {
        val mIntent = Intent()
        mIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        mIntent.data = Uri.fromParts("package", context?.packageName, null)
        return mIntent
    }

    /**
     * 获取FileProvider的authority
     * @param context 上下文
     * @return authority，context为空时返回空字符串
     **/
    fun getFileProviderAuthority(context: Context?): String {
        if (context == null) {
            return ""
        }
        // For a package named a.b this gives a.b.fileprovider.
        return context.packageName + ".fileprovider"
    }

    /**
     * 获取FileProvider提供的文件Uri
     * @param context 上下文
     * @param file    要获取uri的文件
     * @return 文件的uri
     **/
    fun getFileUri(context: Context?, file: File?): Uri? {
        // The Uri stays null when the file or the context is null. Otherwise it comes from
        // FileProvider.getUriForFile, which throws if the file lies outside the provider's
        // configured paths.
        var fileUri: Uri? = null
        file?.let {
            context?.run {
                // 这里的getPackageName需要和manifest中的一致
                fileUri = FileProvider.getUriForFile(context,
                    getFileProviderAuthority(context),
                    file)
            }
        }

        return fileUri
    }

    /**
     * 显示指定intent时，授予uri读写权限
     * @param context 上下文
     * @param mIntent intent
     * @return 传入的intent
     **/
    fun grantUriPermissions(context: Context?, mIntent: Intent): Intent {
        // Both flags are added to the intent even when context is null, so the activity that
        // finally receives the intent still gets access through it.
        mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        mIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        context?.run {
            val resInfoList = packageManager.queryIntentActivities(mIntent,
                PackageManager.MATCH_DEFAULT_ONLY)
            val uri = mIntent.data
            // With no resolving activity or no data Uri, no explicit grant is made, but the intent
            // is still returned with its flags.
            if (resInfoList.isNullOrEmpty() || uri == null) {
                return@run
            }
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                // Each package that resolves the intent is granted both read and write access to
                // the Uri directly.
                context.grantUriPermission(packageName, uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }

        return mIntent
    }
}
