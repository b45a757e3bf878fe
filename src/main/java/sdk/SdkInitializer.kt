package sdk

import android.app.Application

/**
 * Holds the application for the SDKs set up after privacy consent.
 */
object SdkInitializer {
    var application: Application? = null
        private set

    fun init(application: Application) {
        this.application = application
    }
}
