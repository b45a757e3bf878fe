package chat

/**
 * The IM middle layer, set up after privacy consent and before the IM SDK starts.
 */
object ImLoginSync {
    var initialized = false
        private set

    fun init() {
        initialized = true
    }
}
