/*
 * Periodically asks a listener for a window of danmu and moves the window forward each tick. A
 * single-thread scheduler fires every interval seconds; each tick reports the current startOffset
 * and endOffset, then shifts both by interval. Ticks and setOffset share one lock, so a seek never
 * lands in the middle of a tick.
 */
package app.live.danmu

import com.melsanor.live.entity.DanmuParam
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * 定时弹幕连接器
 */
class DanmuConnector(private var listener: Listener?, val interval: Long = 40) {

    /** 定时任务调度器 */
    private var scheduler: ScheduledExecutorService? = null

    /** 弹幕偏移量 */
    private var startOffset = 0

    /** 弹幕请求页数 */
    private var pageIndex = 0

    /** 日志标签 */
    private val tag: String = DanmuConnector::class.java.simpleName

    /** 弹幕结束索引 */
    private var endOffset = 40

    /** 开关 */
    fun start() {
        // Works as a toggle: if a live scheduler exists, it is shut down and cleared, so the
        // schedule below is skipped and start() leaves it stopped.
        scheduler = if (scheduler == null || scheduler!!.isShutdown) {
            Executors.newScheduledThreadPool(1)
        } else {
            scheduler?.shutdown()
            null
        }
        scheduler?.scheduleAtFixedRate({
            synchronized(this) {
                sendDanmu()
                // The window is sent before it moves, so with interval 40 the ticks send 0–40,
                // then 40–80, then 80–120.
                startOffset = (++pageIndex * interval).toInt()
                endOffset = (pageIndex * interval + interval).toInt()
            }
        }, 0, interval, TimeUnit.SECONDS)
    }

    /**
     * 开始偏移量
     */
    @Synchronized
    fun setOffset(offset: Int?) {
        startOffset = offset ?: 0
        endOffset = offset!! + 40
        pageIndex = offset / 40
    }

    /**
     * 关闭弹幕
     */
    fun stop() {
        scheduler?.shutdownNow()
        scheduler = null
    }

    /**
     * 释放资源
     */
    fun release() {
        stop()
        listener = null
    }

    fun sendDanmu() {
        listener?.onDanmu(DanmuParam(startOffset, endOffset))
    }

    /***
     * 弹幕请求监听器
     */
    interface Listener {
        fun onDanmu(param: DanmuParam?)
    }
}
