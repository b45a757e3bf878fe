package app.live.danmu

/** The live room's connection states, as the live presenters receive and log them. */
object LiveSdkConfig {
    enum class LiveStatusListener { IDLE, CLOSED }
}
