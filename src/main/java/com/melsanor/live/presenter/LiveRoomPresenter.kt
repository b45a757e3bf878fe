/*
 * Drives a live room over two WebSockets: onAuth opens a LiveChannel, and its login reply opens a
 * second ChatChannel whose public chat messages are relayed. Live events go to the
 * LiveEventListener set by setListener, either directly from the callbacks or, for status updates,
 * through a main-looper handler. sendPublicChat writes over the live channel, and onStart closes
 * both channels.
 */
package com.melsanor.live.presenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.livecall.CancelHelper
import com.melsanor.live.channel.ChatChannel
import com.melsanor.live.channel.LiveChannel
import com.melsanor.live.entity.BaseRequestEntity
import com.melsanor.live.entity.BeginLiveEntity
import com.melsanor.live.entity.EndLiveEntity
import com.melsanor.live.entity.LiveAuthReqParam
import com.melsanor.live.entity.LoginReplyEntity
import com.melsanor.live.entity.PauseLiveEntity
import com.melsanor.live.entity.PublicChatEntity
import com.melsanor.live.entity.PublicChatRequest
import com.melsanor.live.entity.RoomInfoEntity
import com.melsanor.live.http.ServiceFactory
import java.lang.ref.WeakReference
import app.livelog.LiveChatListener
import app.livelog.LiveEventListener
import app.livelog.LiveRoomListener
import app.livelog.LogDispatcher
import app.common.JsonUtils
import app.live.danmu.LiveSdkConfig

/**
 * 直播处理类，负责收发直播和接收弹幕
 */
class LiveRoomPresenter(contextRef: WeakReference<Context>?, listener: CancelHelper.LiveCallback?) : BasePresenter(contextRef, listener) {

    companion object {
        /**
         * Holds the presenter weakly so queued messages don't keep it alive; once it is collected,
         * the forwarding branches are skipped.
         */
        class MainHandler(presenter: LiveRoomPresenter): Handler(Looper.getMainLooper()) {
            private var presenterRef: WeakReference<LiveRoomPresenter> = WeakReference(presenter)
            override fun handleMessage(msg: Message) {
                val presenter = presenterRef.get()
                val obj = msg.obj

                // Only codes 1 to 4 have a branch; any other what falls through with no effect.
                when (msg.what) {
                    1 -> {
                        // An obj that is not a status casts to null, and a null name is logged.
                        val status = obj as? LiveSdkConfig.LiveStatusListener

                        LogDispatcher.instance.debug(status?.name)

                        if (status == LiveSdkConfig.LiveStatusListener.CLOSED) {
                        } else if (status == LiveSdkConfig.LiveStatusListener.IDLE) {
                        }
                    }

                    2 -> presenter?.listener3?.onBeginLive(obj as? BeginLiveEntity)
                    3 -> presenter?.listener3?.onEndLive(obj as? EndLiveEntity)
                    4 -> presenter?.listener3?.onPauseLive(obj as? PauseLiveEntity)
                }
            }
        }
    }

    /**
     * Created on first use on the main looper, so handleMessage runs on the main thread whatever
     * thread sends.
     */
    private val handler by lazy { MainHandler(this) }
    private var channelHolder: ChatChannel? = null

    private var listener3: LiveEventListener? = null
    private var tag = LiveRoomPresenter::class.java.simpleName

    private val channelCallback = object : LiveRoomListener {
        override fun bindStatusListener(statusListener: LiveSdkConfig.LiveStatusListener?) {
            // A null status is not posted; otherwise it goes out as code 1.
            statusListener?.apply { sendToHandler(1, statusListener)  }
        }

        override fun onLoginReply(entity: LoginReplyEntity?) {
            // The chat channel is opened before the listener hears of the login, so each login
            // reply replaces any previous chat channel.
            connectDanmu(entity?.roomInfo)
            listener3?.onLogin(entity)
        }

        override fun onMessage(s: String?) {
            listener3?.onNotice(s)
        }

        override fun onLoginTimeout() {
        }

        override fun onPauseLive(entity: PauseLiveEntity?) {
            listener3?.onPauseLive(entity)
        }

        override fun onReconnect() {
            sendToHandler(19, Any())
        }

        override fun onBeginLive(entity: BeginLiveEntity?) {
            listener3?.onBeginLive(entity)
        }

        override fun onEndLive(entity: EndLiveEntity?) {
            listener3?.onEndLive(entity)
        }

        override fun onUserCountChange(userCount: Int) {
            // The count travels in arg1 of a pooled Message, with no obj.
            val msg = Message.obtain()
            msg.what = 8
            msg.arg1 = userCount
            handler.sendMessage(msg)
        }

        override fun onConnected() {
            listener3?.onStop()
        }
    }

    private val chatCallback = object : LiveChatListener {
        override fun onPublicChat(entity: PublicChatEntity?) {
            listener3?.onChat(entity)
        }

        override fun onLoginReply(entity: LoginReplyEntity?) {
            LogDispatcher.instance.debug("弹幕登录成功")
        }

        override fun onClear() {
            LogDispatcher.instance.debug("弹幕登录失败")
        }
    }

    private var weakContext: WeakReference<Context>? = contextRef

    private fun connectDanmu(roomInfo: RoomInfoEntity?) {
        // Closes the previous chat channel first so channelHolder holds one at a time.
        disconnectDanmu()

        channelHolder = ChatChannel(contextRef?.get(), ServiceFactory.getChatUrl(), chatCallback)
        channelHolder?.start(ServiceFactory.getChatUrl())
    }

    private fun sendToHandler(what: Int, obj: Any) {
        // Setting the target here ties the message to this handler before it is queued.
        val msg = Message.obtain(handler, what, obj)
        handler.sendMessage(msg)
    }

    override fun onStart() {
        // disconnect closes the live channel held in the base class; disconnectDanmu closes the
        // chat channel.
        disconnect()
        disconnectDanmu()
    }

    override fun onAuth(authEntity: LiveAuthReqParam?) {
        connectLive()
    }

    fun connectLive() {
        // The old live channel is closed before the field is replaced.
        disconnect()

        channel = LiveChannel(weakContext?.get(), ServiceFactory.getLiveUrl(), channelCallback)
        channel?.start(ServiceFactory.getLiveUrl())
    }

    fun disconnectDanmu() {
        channelHolder?.close()
        channelHolder = null
    }

    /**
     * 发送聊天信息
     */
    fun sendPublicChat(msg: String?) {
        val chatEntity = PublicChatRequest(msg)
        val json = JsonUtils.toJson(chatEntity)
        // 公聊消息类型
        val msgReq = BaseRequestEntity<PublicChatRequest>(300002, json)
        // Goes over the live channel, not the chat channel; nothing is sent if channel is null.
        channel?.send(msgReq)
    }

    fun setListener(listener: LiveEventListener?) {
        // Passing null clears the listener, so later events are dropped.
        this.listener3 = listener
    }
}
