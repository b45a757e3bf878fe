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

    companion object {
        private val instance = CacheConfig()

        @JvmStatic
        fun getInstance(): CacheConfig = instance
    }
}
