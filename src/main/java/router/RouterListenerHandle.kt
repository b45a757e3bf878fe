package router

/** The registration of one RouterEventListener; remove stops its events. */
fun interface RouterListenerHandle {
    fun remove()
}
