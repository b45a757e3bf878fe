package app.live.danmu

/** A live socket's connection states: IDLE once it is open, CLOSED once it has closed or failed. */
object ConnectionMonitor {
    enum class LiveStatusListener : LiveSdkConfig.LiveStatusListener { IDLE, CLOSED }
}
