package com.zenvetia.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenvetia.calligraphy.utils.AppIntentHelper
import java.io.File

/**
 * The intents of the core screens: this app's settings page, a file's content Uri (the app's
 * FileProvider) and the read/write grants an intent carrying one needs. AppIntentHelper does the
 * work.
 */
class IntentHelper {
    companion object {
        @JvmStatic
        fun createSettingsIntent(context: Context?): Intent = AppIntentHelper.createAppSettingsIntent(context)

        @JvmStatic
        fun getAppSettingsIntent(context: Context?): Intent = createSettingsIntent(context)

        @JvmStatic
        fun getPermissionSettingIntent(context: Context?): Intent = createSettingsIntent(context)

        @JvmStatic
        fun getFileUri(context: Context?, file: File?): Uri? = AppIntentHelper.getFileUri(context, file)

        @JvmStatic
        fun grantUriPermissions(context: Context?, intent: Intent): Intent =
            AppIntentHelper.grantUriPermissionsToIntent(context, intent)

        /** Readies an intent that will carry a content Uri (the installer's apk). */
        @JvmStatic
        fun prepare(context: Context?, intent: Intent): Intent = grantUriPermissions(context, intent)
    }
}
