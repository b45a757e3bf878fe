package com.melsanor.live.channel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.live.danmu.ConnectionMonitor.LiveStatusListener
import app.live.danmu.ReconnectingSocket
import app.livelog.LogDispatcher
import com.google.gson.JsonParser
import com.melsanor.live.entity.BaseRequestEntity
import com.melsanor.live.http.CommodityCardHelper
import com.melsanor.live.http.OkHttpManager
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ye.toJson

/**
 * A live room socket (OkHttp's WebSocket). Frames are JSON {"cmd": Int, "data": JSON text}: once
 * open it logs in with loginCmd() and the room's token, then hands every frame to handleMessage
 * on the main thread. The heartbeat (heartBeatCmd()) runs while a subclass keeps it started; a
 * socket that closes or fails without close() reconnects through ReconnectingSocket.
 */
abstract class WebSocketChannel(context: Context?, private val defaultUrl: String, val rid: String?) {
    protected var isLoggedIn = false
    protected var isReconnecting = false
    protected var heartBeatController: HeartBeatController? = HeartBeatController()

    private val mainHandler = Handler(Looper.getMainLooper())
    private var url: String? = null
    private var token: String? = null
    private var socket: WebSocket? = null
    @Volatile
    private var connected = false
    private var closed = false

    private val reconnector = object : ReconnectingSocket() {
        override fun doConnect() {
            mainHandler.post { if (!closed) connect() }
        }

        override fun onGiveUp() {
            mainHandler.post { bindStatusListener(LiveStatusListener.CLOSED) }
        }
    }

    abstract fun loginCmd(): Int

    abstract fun heartBeatCmd(): Int

    abstract fun bindStatusListener(statusListener: LiveStatusListener)

    abstract fun onConnected()

    abstract fun handleMessage(cmd: Int?, json: String)

    fun isConnected(): Boolean = connected

    /** Connects to url, or to the default URL when none is given. */
    fun start(url: String?) {
        this.url = if (url.isNullOrBlank()) defaultUrl else url
        token = CommodityCardHelper.getLoginToken()
        closed = false
        connect()
    }

    /** Drops the current socket and connects again, logging in with token. */
    open fun reconnectToken(token: String?) {
        this.token = token
        socket?.cancel()
        socket = null
        closed = false
        connect()
    }

    fun send(entity: BaseRequestEntity<*>): Boolean = sendByWs(entity)

    fun sendByWs(entity: BaseRequestEntity<*>): Boolean = socket?.send(entity.toJson()) ?: false

    /** Closes the socket for good: no heartbeat, no reconnect. */
    fun close() {
        closed = true
        heartBeatController?.stop()
        reconnector.resetRetries()
        socket?.close(1000, null)
        socket = null
        connected = false
    }

    fun disconnect() = close()

    /** 释放资源 */
    open fun release() {
        close()
        heartBeatController = null
    }

    private fun connect() {
        val target = url ?: return
        // An address that is no web URL (the pro page hands its room token) reaches no room.
        val request = try {
            Request.Builder().url(target).build()
        } catch (e: IllegalArgumentException) {
            return bindStatusListener(LiveStatusListener.CLOSED)
        }
        socket?.cancel()
        socket = OkHttpManager.INSTANCE.getClient().newWebSocket(request, SocketListener())
    }

    private inner class SocketListener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            mainHandler.post {
                if (webSocket !== socket) return@post
                connected = true
                reconnector.resetRetries()
                sendByWs(BaseRequestEntity<Map<String, String?>>(loginCmd(), mapOf("token" to token).toJson()))
                bindStatusListener(LiveStatusListener.IDLE)
                onConnected()
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            mainHandler.post {
                if (webSocket !== socket) return@post
                val frame = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return@post
                val cmd = frame.get("cmd")?.takeIf { it.isJsonPrimitive }?.asInt
                val data = frame.get("data")
                val json = when {
                    data == null || data.isJsonNull -> ""
                    data.isJsonPrimitive -> data.asString
                    else -> data.toString()
                }
                handleMessage(cmd, json)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = onLost(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            LogDispatcher.instance.error("WebSocket failure: ${t.message}")
            onLost(webSocket)
        }

        private fun onLost(webSocket: WebSocket) {
            mainHandler.post {
                if (webSocket !== socket || closed) return@post
                connected = false
                heartBeatController?.stop()
                bindStatusListener(LiveStatusListener.CLOSED)
                reconnector.scheduleReconnect()
            }
        }
    }

    /**
     * Sends a heartbeat every intervalMillis once started; feed() is each reply. Three intervals
     * without a reply drop the socket, which then reconnects.
     */
    inner class HeartBeatController(private val intervalMillis: Long = 30_000L) {
        private var lastFeed = 0L
        private val beat = object : Runnable {
            override fun run() {
                if (SystemClock.uptimeMillis() - lastFeed > 3 * intervalMillis) {
                    socket?.cancel()
                    return
                }
                sendByWs(BaseRequestEntity<Unit>(heartBeatCmd(), ""))
                mainHandler.postDelayed(this, intervalMillis)
            }
        }

        fun start() {
            stop()
            feed()
            beat.run()
        }

        fun resume() = start()

        fun feed() {
            lastFeed = SystemClock.uptimeMillis()
        }

        fun stop() {
            mainHandler.removeCallbacks(beat)
        }
    }
}
