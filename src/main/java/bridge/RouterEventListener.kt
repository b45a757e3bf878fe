package bridge

/**
 * Receives the events that the Flutter side sends under a key registered with RouterDispatcher.
 */
interface RouterEventListener {
    fun onEvent(key: String?, args: Map<String, Any>?)
}
