package router

/**
 * Receives an event that the Flutter side sent under the key it was registered for, with the
 * event's arguments.
 */
fun interface RouterEventListener {
    fun onEvent(key: String?, args: Map<*, *>)
}
