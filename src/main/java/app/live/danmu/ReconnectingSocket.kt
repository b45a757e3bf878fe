/*
 * Retries a connection. Subclasses supply doConnect and onGiveUp; callers call scheduleReconnect
 * after a failure and resetRetries after a success. Each schedule replaces any pending attempt
 * with a fresh single-thread scheduler. Each attempt uses up one of ten retries before it
 * connects.
 */
package app.live.danmu

import app.livelog.LogDispatcher
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

abstract class ReconnectingSocket {
    private var scheduler: ScheduledExecutorService? = null

    /** 任务取消句柄 */
    private var future: ScheduledFuture<*>? = null

    private val tag: String? = ReconnectingSocket::class.java.simpleName

    /** 重连基础延迟毫秒数 */
    private val delayMs: Long = 1000

    /** 最大重试次数 */
    private val maxRetries: Int = 10

    /** 剩余的重试次数 */
    private var retriesLeft: Int

    /** 执行重连操作 */
    abstract fun doConnect()

    /** 达到最大重试次数后的处理 */
    abstract fun onGiveUp()

    init {
        retriesLeft = maxRetries
    }

    /** 首次重连不延迟，之后为基础延迟加随机毫秒数 */
    private fun nextDelay(): Int {
        if (retriesLeft == maxRetries) return 0
        // This gives a wait of 1000 to 5999 ms; only the first attempt after a reset runs at once.
        return (delayMs + 5000 * Math.random()).toInt()
    }

    /**
     * 重置重试状态
     */
    fun resetRetries() {
        retriesLeft = maxRetries
        cancelReconnect()
    }

    /**
     * 调度重连任务
     */
    fun scheduleReconnect() {
        // After ten attempts, the next call gives up and restores the count, so a later call
        // starts over with an immediate try.
        if (retriesLeft <= 0) {
            onGiveUp()
            resetRetries()
            return
        }
        cancelReconnect()
        scheduler = Executors.newScheduledThreadPool(1)

        val waitTime = nextDelay().toLong()
        future = scheduler?.schedule(
            Runnable {
                // The field is read when the task runs, so a task left over after cancelReconnect
                // set it to null does nothing.
                val current = scheduler
                if (current != null && !current.isShutdown) {
                    LogDispatcher.instance.debug("WebSocket重连 剩余次数：$retriesLeft")
                    retriesLeft--
                    doConnect()
                }
            }, waitTime, TimeUnit.MILLISECONDS
        )
    }

    private fun cancelReconnect() {
        if (scheduler == null || scheduler!!.isShutdown) return
        future?.cancel(true)
        scheduler?.shutdown()
        scheduler = null
    }
}
