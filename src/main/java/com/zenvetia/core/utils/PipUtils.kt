package com.zenvetia.core.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.Window
import android.view.WindowManager

/**
 * Picture-in-picture and the video windows' full-screen flags. PiP needs Android 8 and a device
 * that reports the feature.
 */
class PipUtils {
    companion object {
        @JvmStatic
        fun isPipSupported(context: Context?): Boolean =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) == true

        @JvmStatic
        fun isPipEnabled(context: Context?): Boolean = isPipSupported(context)

        /** Full screen (no status bar) in landscape, the status bar back otherwise. */
        @JvmStatic
        fun setFullScreen(window: Window?, fullScreen: Boolean) {
            if (fullScreen) window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            else window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        @JvmStatic
        fun updateWindow(window: Window?, landscape: Boolean) = setFullScreen(window, landscape)
    }

    object PipSupport {
        @JvmStatic
        fun isSupported(activity: Activity?): Boolean = isPipSupported(activity)
    }
}
