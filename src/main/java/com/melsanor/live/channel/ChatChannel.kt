/*
 * Handles the chat socket, which is separate from the live room. Incoming messages are routed by
 * command number to handlers that parse the JSON and notify a LiveChatListener. A login reply with
 * code 1 starts the heartbeat controller, each heartbeat reply feeds it, and 310002 carries public
 * chat. release clears the listener and the login flag before the base release, so later replies
 * notify no one.
 */
package com.melsanor.live.channel

import android.content.Context
import com.melsanor.live.entity.LoginReplyEntity
import com.melsanor.live.entity.PublicChatEntity
import app.livelog.LiveChatListener
import app.livelog.LogDispatcher
import ye.fromJson
import app.live.danmu.ConnectionMonitor.LiveStatusListener

/**
 * 消息聊天使用的ws
 * 和直播无关系
 */
class ChatChannel(context: Context?, uid: String, private var listener: LiveChatListener?) : WebSocketChannel(context, LoginPresenter.defaultUrl(), uid) {

    private val tag = ChatChannel::class.java.simpleName

    init {
        initialize()
    }

    fun onLoginFailed(loginReply: LoginReplyEntity) {

    }

    /**
     * Must match the 400001 branch in dispatchChatEvent, which treats that command as the login
     * reply.
     */
    override fun loginCmd(): Int = 400001

    override fun heartBeatCmd(): Int = 200001

    private fun initialize() {
    }

    /**
     * 释放资源
     */
    override fun release() {
        listener = null
        isLoggedIn = false
        super.release()
    }

    override fun bindStatusListener(statusListener: LiveStatusListener) {}

    override fun onConnected() {
    }

    override fun handleMessage(cmd: Int?, json: String) {
        dispatchChatEvent(cmd, json)
    }

    private fun dispatchChatEvent(cmd: Int?, json: String) {
        // Every incoming message is logged at error level, including commands that no branch
        // handles.
        LogDispatcher.instance.error("cmd=${cmd},json=${json}")
        when (cmd) {
            400001 -> handleLoginReply(json)
            200001 -> handleHeartBeatReply()
            310002 -> handlePublicChat(json)
            else -> {}
        }
    }

    /**
     * Only code 1 counts as success. Any other code first tells the listener to clear, then goes
     * to onLoginFailed, and heartbeat is not started.
     */
    private fun handleLoginReply(json: String) {
        val result = json.fromJson(LoginReplyEntity::class.java)
        if (result.code == 1) {
            listener?.onLoginReply(result)
            heartBeatController?.start()
        } else {
            listener?.onClear()
            onLoginFailed(result)
        }
    }

    private fun handleHeartBeatReply() {
        heartBeatController?.feed()
    }

    private fun handlePublicChat(json: String) {
        // If parsing yields null, handling stops without notifying the listener.
        val result = json.fromJson(PublicChatEntity::class.java) ?: return
        listener?.onPublicChat(result)
    }
}
