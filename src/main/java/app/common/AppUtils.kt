package app.common

import android.content.Context
import android.provider.Settings

/** What the system lets the app do. */
object AppUtils {
    /** Whether the app may draw over other apps (the floating player needs it). */
    @JvmStatic
    fun isFloatingWindowEnabled(context: Context): Boolean = Settings.canDrawOverlays(context)
}
