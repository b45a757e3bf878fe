/*
 * Handles the danmu socket for a room. It parses incoming replies by command number and sends
 * outgoing danmu through a DanmuConnector that calls back into onDanmu. A login reply (600001)
 * with code 1 notifies the room listener and starts both the heartbeat controller and the
 * connector. Any other code marks the channel as reconnecting and passes code and desc on as a
 * message. Heartbeat replies (700001) feed the controller and report the user count. An enter-room
 * reply (600002) resumes the heartbeat, and 600003 carries danmu lists in both directions.
 */
package com.melsanor.live.channel

import android.content.Context
import android.util.Log
import com.melsanor.live.entity.BaseRequestEntity
import com.melsanor.live.entity.DanmuParam
import com.melsanor.live.entity.DanmuReplyEntity
import com.melsanor.live.entity.HeartBeatReplyEntity
import com.melsanor.live.entity.LoginReplyEntity
import app.livelog.DanmuListener
import app.livelog.LiveRoomListener
import app.livelog.LogDispatcher
import ye.fromJson
import ye.toJson
import app.live.danmu.ConnectionMonitor.LiveStatusListener
import app.live.danmu.DanmuConnector

class DanmuChannel(context: Context?, rid: String, private var listener: LiveRoomListener?,
                   val danmuListener: DanmuListener?) : WebSocketChannel(context, LoginPresenter.defaultUrl(), rid), DanmuConnector.Listener {

    private val tag = DanmuChannel::class.java.simpleName

    var sender: DanmuConnector? = null

    init {
        // The connector gets this channel as its Listener, so danmu it hands back arrive in
        // onDanmu below.
        sender = DanmuConnector(this)
    }

    override fun loginCmd(): Int = 600001

    override fun heartBeatCmd(): Int = 700001

    /**
     * 释放资源
     */
    override fun release() {
        listener = null
        isLoggedIn = false
        super.release()
    }

    override fun bindStatusListener(statusListener: LiveStatusListener) {
        listener?.bindStatusListener(statusListener)
    }

    override fun onConnected() {
        listener?.onConnected()
    }

    override fun handleMessage(cmd: Int?, json: String) {
        dispatchLiveEvent(cmd, json)

    }

    private fun dispatchLiveEvent(cmd: Int?, json: String) {
        when (cmd) {
            600001 -> handleLiveLoginReply(json)
            700001 -> handleHeartBeatReply(json)
            600003 -> handleDanmuReply(json)
            600002 -> handleEnterRoomReply(json)
            else -> {
            }
        }
    }

    private fun handleEnterRoomReply(json: String) {
        // Both flags are reset before parsing, whatever the outcome. Because of the safe call on
        // result, a null parse skips onReconnect and the heartbeat resume.
        isLoggedIn = false
        isReconnecting = true
        val result = json.fromJson(LoginReplyEntity::class.java)
        if (result?.code == 1) {
            listener?.onReconnect()
            heartBeatController?.resume()
        }
    }

    private fun handleLiveLoginReply(json: String) {
        LogDispatcher.instance.error("onLiveLoginReply=${json}")
        Log.e(tag, "onLiveLoginReply=${json}")
        // The flags are set optimistically and reverted when the code isn't 1. For example, code 2
        // leaves isLoggedIn false and isReconnecting true.
        isLoggedIn = true
        isReconnecting = false
        val result = json.fromJson(LoginReplyEntity::class.java)
        if (result.code != 1) {
            isLoggedIn = false
            isReconnecting = true
            notifyLoginFailed(result)
        } else {
            listener?.onLoginReply(result)
            heartBeatController?.start()
            // The connector is started only after a successful login, so outgoing danmu flow only
            // once the room is joined.
            sender?.start()
        }
    }

    fun notifyLoginFailed(loginReply: LoginReplyEntity?) {
        // The message is built from code and desc. For example, code 3 with desc "busy" gives
        // "3:busy", and a null reply gives "null:null".
        listener?.onMessage("${loginReply?.code}:${loginReply?.desc}")
    }

    private fun handleHeartBeatReply(json: String) {
        val result = json.fromJson(HeartBeatReplyEntity::class.java)
        heartBeatController?.feed()
        // The heartbeat reply also carries the room's current user count, which is forwarded on
        // every beat.
        listener?.onUserCountChange(result.userCount)
    }

    private fun handleDanmuReply(json: String) {
        json.fromJson(DanmuReplyEntity::class.java)?.apply {
            // Null or empty danmu lists are dropped rather than delivered.
            if (danmus?.isNotEmpty() == true) {
                danmuListener?.onDanmuList(danmus)
            }
        }

    }

    override fun onDanmu(danmuParam: DanmuParam?) {
        // Outgoing danmu are wrapped as command 600003, the same number used to route incoming
        // danmu replies.
        sendByWs(BaseRequestEntity<DanmuParam>(600003, danmuParam.toJson()))
    }
}
