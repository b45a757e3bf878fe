package app.chat

/**
 * Receives a message that may be null and a float progress value.
 */
interface ChatCallbacks {
    fun onMessage(msg: String?)
    fun onProgress(value: Float)
}
