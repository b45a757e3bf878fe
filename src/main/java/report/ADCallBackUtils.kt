package report

import android.content.Context
import android.util.Log

/**
 * Reports to the ad channels that the app's open screen was shown. No ad platform is here, so
 * the report goes to the log.
 */
object ADCallBackUtils {
    @JvmStatic
    fun reportOpenAdExposure(context: Context) {
        Log.i("ADCallBackUtils", "open-screen exposure of ${context.packageName}")
    }
}
