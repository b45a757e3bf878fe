/*
 * Checks picture-in-picture support and sets or clears a window's fullscreen flag. It also keeps a
 * PIP state number and an enabled flag in process-wide fields, which only their setters touch
 * here.
 */
package app.common

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.Window
import android.view.WindowManager

object PipHelper {
    /** Callers reach the object as PipHelper.instance too. */
    @JvmStatic val instance: PipHelper get() = this

    private var pipState: Int = 0
    private var pipEnabled: Boolean = false

    fun setPipEnabled(enabled: Boolean) {
        pipEnabled = enabled
    }

    fun isPipSupported(context: Context): Boolean {
        // Both conditions must hold: the API level is at least O, and the device declares the
        // picture-in-picture feature.
        return AppInfoUtils.isSdkAtLeast(Build.VERSION_CODES.O) &&
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    }

    fun setFullscreen(window: Window, fullscreen: Boolean) {
        val attrs = window.attributes
        if (fullscreen) {
            attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        } else {
            // Clearing ANDs with the inverted flag, so other window flags stay unchanged.
            // Reassigning window.attributes makes the change take effect.
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        }
        window.attributes = attrs
    }

    fun setPipState(state: Int) {
        pipState = state
    }
}
