/*
 * Holds an authenticator and a cancel helper; release drops the authenticator and cancels all
 * calls on the shared HTTP client.
 */
package app.livecall

class LiveSession(liveAuthenticator: LiveAuthenticator) {
    private var liveAuthenticator: LiveAuthenticator? = liveAuthenticator
    private var cancelHelper: CancelHelper? = CancelHelper()

    /**
     *
     * 释放资源
     */
    fun release() {
        this.liveAuthenticator = null
        cancelHelper?.cancelAll()
    }
}
