package app.common

import android.app.Application
import com.zenvetia.calligraphy.base.AppRuntime

/** The running Application, or null before BaseApplication has started AppRuntime. */
class CacheConfig private constructor() {

    val application: Application?
        get() = try {
            AppRuntime.getInstance().application
        } catch (e: IllegalStateException) {
            null
        }

    /** The path of the cache folder named by the string resource, "" before the app has started. */
    fun getCacheDir(nameRes: Int): String {
        val app = application ?: return ""
        return java.io.File(app.externalCacheDir ?: app.cacheDir, app.getString(nameRes)).absolutePath
    }

    companion object {
        private val instance = CacheConfig()

        @JvmStatic
        fun getInstance(): CacheConfig = instance
    }
}
