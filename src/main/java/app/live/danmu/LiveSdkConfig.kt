package app.live.danmu

/**
 * The live room's connection states, as the live presenters receive and log them. The states
 * themselves are ConnectionMonitor's, which the sockets report; this type names them for the
 * presenters.
 */
object LiveSdkConfig {
    interface LiveStatusListener {
        val name: String

        companion object {
            val IDLE: LiveStatusListener get() = ConnectionMonitor.LiveStatusListener.IDLE
            val CLOSED: LiveStatusListener get() = ConnectionMonitor.LiveStatusListener.CLOSED
        }
    }
}
