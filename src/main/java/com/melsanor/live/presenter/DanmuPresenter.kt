/*
 * Runs the danmu WebSocket connection. onAuth builds a DanmuChannel whose room and danmu callbacks
 * relay events to the LiveEventListener set by setListener, and onStart tears the connection down.
 * sendBeat, pauseBeat and the heartbeat stop all reach the channel's sender, so they do nothing
 * unless the current channel is a DanmuChannel. Call setListener before connecting, or earlier
 * events are dropped.
 */
package com.melsanor.live.presenter

import android.content.Context
import app.livecall.CancelHelper
import com.melsanor.live.channel.DanmuChannel
import com.melsanor.live.entity.BeginLiveEntity
import com.melsanor.live.entity.DanmuItemEntity
import com.melsanor.live.entity.EndLiveEntity
import com.melsanor.live.entity.LiveAuthReqParam
import com.melsanor.live.entity.LoginReplyEntity
import com.melsanor.live.entity.PauseLiveEntity
import com.melsanor.live.http.ServiceFactory
import java.lang.ref.WeakReference
import app.livelog.DanmuListener
import app.livelog.LiveEventListener
import app.livelog.LiveRoomListener
import app.live.danmu.LiveSdkConfig

/**
 * 弹幕处理类
 */
class DanmuPresenter (contextRef: WeakReference<Context>?, listener: CancelHelper.LiveCallback?) : BasePresenter(contextRef, listener) {
    private var listener4: LiveEventListener? = null

    private val callback = object : LiveRoomListener{
        override fun bindStatusListener(statusListener: LiveSdkConfig.LiveStatusListener?) {
        }

        override fun onLoginTimeout() {}
        override fun onReconnect() {
            listener4?.onStart()
        }

        override fun onMessage(s: String?) {
            listener4?.onNotice(s)
        }

        override fun onConnected() {
            listener4?.onStop()
        }

        override fun onLoginReply(entity: LoginReplyEntity?) {
            listener4?.onLogin(entity)
        }

        override fun onBeginLive(entity: BeginLiveEntity?) {
            listener4?.onBeginLive(entity)
        }

        override fun onPauseLive(entity: PauseLiveEntity?) {
            listener4?.onPauseLive(entity)
        }

        override fun onEndLive(entity: EndLiveEntity?) {

            listener4?.onEndLive(entity)
        }

        override fun onUserCountChange(userCount: Int) {}

    }

    private val danmuCallback = object : DanmuListener{
        override fun onDanmuList(list: List<DanmuItemEntity>?) {
            listener4?.onDanmu(list)
        }
    }

    /**
     * Same reference as contextRef; get() may return null once the context is collected.
     */
    private var weakContext: WeakReference<Context>? = contextRef

    override fun onStart() {
        // Must run before disconnectChannel: the sender is reached through channel, so once
        // channel is null the release would be skipped.
        stopHeartBeat()
        disconnectChannel()
    }

    override fun onAuth(authEntity: LiveAuthReqParam?) {
        connectChannel()
    }

    fun connectChannel() {
        // Closes the old channel before the field is replaced.
        disconnect()

        channel = DanmuChannel(weakContext?.get(), ServiceFactory.getDanmuUrl(), callback, danmuCallback)
        channel?.start(ServiceFactory.getDanmuUrl())
    }

    private fun disconnectChannel() {
        if (channel != null) {
            channel?.close()
            channel = null
        }
    }

    private fun stopHeartBeat() {
        (channel as? DanmuChannel)?.sender?.release()
    }

    /**
     * The offset is set before sending so the send uses seqId; with no DanmuChannel, both calls
     * are skipped.
     */
    fun sendBeat(seqId: Int?) {
        (channel as? DanmuChannel)?.sender?.setOffset(seqId)
        (channel as? DanmuChannel)?.sender?.sendDanmu()
    }

    fun setListener(listener: LiveEventListener) {
        this.listener4 = listener
    }

    /**
     * Calls stop on the sender, whereas stopHeartBeat calls release.
     */
    fun pauseBeat() {
        (channel as? DanmuChannel)?.sender?.stop()
    }
}
