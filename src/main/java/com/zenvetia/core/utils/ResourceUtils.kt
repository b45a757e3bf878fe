/*
 * Thin wrappers over ContextCompat, Build and PackageManager; only isAppInstalled catches a
 * failure.
 */
package com.zenvetia.core.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.content.ContextCompat

/** Colours, drawables, the platform level and installed apps, as the course screens ask for them. */
object ResourceUtils {
    @JvmStatic
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    @JvmStatic
    fun isSdkAtLeast(level: Int): Boolean = Build.VERSION.SDK_INT >= level

    @JvmStatic
    fun isAppInstalled(context: Context?, packageName: String): Boolean = try {
        // A null context gives false; a missing package throws NameNotFoundException, caught below
        // as false, and on Android 11 and later a package not visible to this app looks missing
        // too.
        context?.packageManager?.getPackageInfo(packageName, 0) != null
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
