package app.chat

/**
 * Receives a message and a float progress value (the evaluation's picked reasons and its stars).
 */
interface ChatCallbacks {
    fun onMessage(msg: String)
    fun onProgress(value: Float)
}
