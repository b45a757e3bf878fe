package logging

import android.content.Context

/**
 * The app's logger: info lines and errors go to the callback given to init.
 */
object LoggerHelper {
    private var callback: LoggerCallback? = null

    fun init(context: Context, callback: LoggerCallback) {
        this.callback = callback
    }

    fun info(log: String?) {
        callback?.onInfo(log)
    }

    fun error(e: Exception?) {
        callback?.onError(e)
    }
}
