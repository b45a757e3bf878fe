/*
 * Cancels every queued and running call on the shared OkHttp client's dispatcher, not only calls
 * started from one screen.
 */
package app.livecall

import com.melsanor.live.http.OkHttpManager

/**
 * 类说明：取消当前请求code
 */
class CancelHelper {
    private val requestCodeA = 10001
    private val requestCodeB = 10002
    private val requestCodeC = 10033
    private val requestCodeD = 10044

    /**
     *
     * 取消当前请求
     */
    fun cancelAll() {
        OkHttpManager.INSTANCE.getClient().dispatcher.cancelAll()
    }

    interface LiveCallback

}
