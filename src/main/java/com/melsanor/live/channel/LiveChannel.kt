/*
 * Drives the lesson socket for a live room. Incoming messages are routed by command number,
 * covering login, heartbeat, begin, pause and end of the broadcast, resume replies and kick
 * notices. Each one is parsed and passed to a LiveRoomListener. A LoginTimeoutHandler holds the
 * channel weakly and reacts to messages with what 100. If the channel is connected, it clears the
 * retry state. Otherwise it retries with a fresh token up to maxLoginRetries times, and after that
 * it disconnects and reports onLoginTimeout. release cancels pending timeout messages and clears
 * the listener before the base release.
 */
package com.melsanor.live.channel

import android.content.Context
import android.os.Handler
import android.os.Message
import com.melsanor.live.entity.BeginLiveEntity
import com.melsanor.live.entity.EndLiveEntity
import com.melsanor.live.entity.HeartBeatReplyEntity
import com.melsanor.live.entity.KickNotifyEntity
import com.melsanor.live.entity.KickReasonEnum
import com.melsanor.live.entity.LoginReplyEntity
import com.melsanor.live.entity.PauseLiveEntity
import com.melsanor.live.http.CommodityCardHelper
import java.lang.ref.WeakReference
import app.livelog.LiveRoomListener
import app.livelog.LogDispatcher
import ye.fromJson
import app.live.danmu.ConnectionMonitor.LiveStatusListener

/**
 * livePlayer是上课使用的ws
 * 和聊天没有关系
 */
class LiveChannel(context: Context?, rid: String, private var listener: LiveRoomListener?) : WebSocketChannel(context, LoginPresenter.defaultUrl(), rid) {

    /**
     * This is the message what that cancelLoginTimeout removes. A timeout message must use the
     * same value to be cancellable.
     */
    private val retryMessageWhat = 100
    private val loginTimeoutMillis = 5000L
    /**
     * 最大登录超时重试次数
     */
    private val maxLoginRetries = 2L
    /**
     * 登录后超时尝试重试次数
     */
    private var loginRetryCount = 0

    private val tag = LiveChannel::class.java.simpleName

    companion object {
        /**
         * The no-argument Handler binds to the Looper of the thread that creates it. Here that is
         * the first thread to touch the lazy loginTimeoutHandler.
         */
        class LoginTimeoutHandler(liveWsChannel: LiveChannel) : Handler() {
            /**
             * A weak reference lets the channel be collected while timeout messages are still
             * queued. A cleared reference makes the handler do nothing.
             */
            private val channelRef = WeakReference<LiveChannel?>(liveWsChannel)

            override fun handleMessage(msg: Message) {
                val channel = channelRef.get()
                //只要中心点连接中，就不再尝试重载登录
                if (channel != null && channel.isConnected()) {
                    channel.loginRetryCount = 0
                    channel.cancelLoginTimeout()
                    return
                }
                // With maxLoginRetries 2, messages arriving at counts 0 and 1 retry, and the third
                // gives up. A null channel compares 0 < 0 and so falls to the else branch, which
                // also does nothing.
                if ((channel?.loginRetryCount ?: 0) < (channel?.maxLoginRetries ?: 0L)) {
                    channel?.apply {
                        reconnectToken(CommodityCardHelper.getLoginToken())
                        // The count is increased after the retry, so the first retry logs as the
                        // 1st.
                        loginRetryCount++
                    }
                    LogDispatcher.instance.debug("登录超时重试，第${channel?.loginRetryCount}次")
                } else {
                    // Once release has nulled the listener, a late timeout neither disconnects nor
                    // reports.
                    if (channel != null && channel.listener != null) {
                        channel.disconnect()
                        channel.listener?.onLoginTimeout()
                    }
                }
            }
        }
    }

    /**
     * The handler is created lazily on first use, for example by the first cancelLoginTimeout
     * call.
     */
    private val loginTimeoutHandler by lazy { LoginTimeoutHandler(this) }


    init {
        initialize()
    }

    override fun loginCmd(): Int = 100001

    override fun heartBeatCmd(): Int = 200001

    fun initialize() {
    }

    private fun cancelLoginTimeout() {
        loginTimeoutHandler.removeMessages(retryMessageWhat)
    }

    fun notifyLoginFailed(loginReply: LoginReplyEntity?) {
        // Only a null reply or a code other than 1 forwards desc to the listener.
        if (loginReply == null || loginReply.code != 1) {
            listener?.onMessage(loginReply?.desc)
        }

    }

    /**
     * 释放资源
     */
    override fun release() {
        listener = null
        // Pending timeout messages are removed before the base release, so none can fire against a
        // released channel.
        cancelLoginTimeout()
        isLoggedIn = false
        super.release()
    }

    override fun bindStatusListener(statusListener: LiveStatusListener) {
        listener?.bindStatusListener(statusListener)
    }

    override fun onConnected() {
        listener?.onConnected()
    }

    override fun reconnectToken(token: String?) {
        super.reconnectToken(token)
        // The flags are set after the base call, so any flag changes made inside
        // super.reconnectToken are overridden.
        isLoggedIn = false
        isReconnecting = true
    }

    override fun handleMessage(cmd: Int?, json: String) {
        dispatchLiveEvent(cmd, json)
    }

    private fun dispatchLiveEvent(cmd: Int?, json: String) {
        // Every incoming message is logged at error level, including unhandled commands.
        LogDispatcher.instance.error("dispatchLiveEvent cmd=${cmd},json=${json}")
        when (cmd) {
            100001 -> handleLoginReply(json)
            200001 -> handleHeartBeatReply(json)
            110000 -> handleBeginLive(json)
            110001 -> handlePauseLive(json)
            110002 -> handleEndLive(json)
            100002 -> handleResumeReply(json)
            210003 -> handleKickNotify(json)
            else -> {}
        }
    }

    private fun handleBeginLive(json: String) {
        val result = json.fromJson(BeginLiveEntity::class.java)
        listener?.onBeginLive(result)
    }

    private fun handleEndLive(json: String) {
        val result = json.fromJson(EndLiveEntity::class.java)
        listener?.onEndLive(result)
    }

    private fun handlePauseLive(json: String) {
        val result = json.fromJson(PauseLiveEntity::class.java)
        listener?.onPauseLive(result)
    }

    private fun handleHeartBeatReply(json: String) {
        val result = json.fromJson(HeartBeatReplyEntity::class.java)
        heartBeatController?.feed()
        listener?.onUserCountChange(result.userCount)
    }

    private fun handleResumeReply(json: String) {
        // A resume reply always clears login state, even when its code is not 1. Only code 1 tells
        // the listener and resumes the heartbeat.
        isLoggedIn = false
        isReconnecting = true
        val result = json.fromJson(LoginReplyEntity::class.java)
        if (result?.code == 1) {
            listener?.onReconnect()
            heartBeatController?.resume()
        }
    }

    private fun handleLoginReply(json: String) {
        // Flags are set before parsing. A failed code clears isLoggedIn and flips
        // isReconnecting back to true.
        isLoggedIn = true
        isReconnecting = false
        val result = json.fromJson(LoginReplyEntity::class.java)
        if (result.code != 1) {
            isLoggedIn = false
            isReconnecting = true
            notifyLoginFailed(result)
        } else {
            // On success the heartbeat is started. Each later 200001 reply feeds it and updates
            // the user count.
            listener?.onLoginReply(result)
            heartBeatController?.start()
        }
    }

    private fun handleKickNotify(json: String) {
        val kickNotifyEntity = json.fromJson(KickNotifyEntity::class.java)
        // The reason looked up from the notice code is only logged at debug level. The listener is
        // not told about the kick.
        val loginFailReason = KickReasonEnum.ADMIN_KICK.getValue(kickNotifyEntity.code)
        LogDispatcher.instance.debug(loginFailReason)
    }
}
