package logging

/**
 * Where LoggerHelper hands errors and info lines.
 */
interface LoggerCallback {
    fun onError(e: Exception?)

    fun onInfo(log: String?)
}
