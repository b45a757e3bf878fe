package core

import android.app.Application

/**
 * The app's environment: the application, the build environment ("debug" or "release") and the
 * app type, set by BaseApplication after privacy consent.
 */
class AppConfig private constructor() {
    private var application: Application? = null
    var environment: String = "release"
    var appType: Int = 0

    fun init(application: Application) {
        this.application = application
    }

    /** Throws until init has run. */
    fun getApplication(): Application = application!!

    companion object {
        @JvmStatic
        val instance: AppConfig by lazy { AppConfig() }
    }
}
