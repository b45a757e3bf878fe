/*
 * Base for the live presenters. Construction creates a LiveSession bound to this authenticator and
 * attaches the context to LiveManager. onDestroy runs the subclass onStart, releases that session
 * and detaches the context. Subclasses own the channel and implement onStart and onAuth.
 */
package com.melsanor.live.presenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.livecall.CancelHelper
import livecall.LiveAuthenticator
import app.livecall.LiveSession
import com.melsanor.live.channel.WebSocketChannel
import com.melsanor.live.entity.LiveAuthReqParam
import java.lang.ref.WeakReference
import util.LiveManager

/**
 * 播放直播
 * */
abstract class BasePresenter(val contextRef: WeakReference<Context>?, private val listener: CancelHelper.LiveCallback?) : LiveAuthenticator {

    private val mainHandler = Handler(Looper.getMainLooper())
    open var channel: WebSocketChannel? = null
    private var heartBeat: LiveSession? = null

    init {
        heartBeat = LiveSession(this)

        bindContext()
    }

    private fun bindContext() {
        contextRef?.let { LiveManager.getInstance().attachContext(contextRef.get()) }
    }

    override fun onDestroy() {
        // Runs first so that subclass channels close before the session is released.
        onStart()

        heartBeat?.release()

        contextRef?.let { LiveManager.getInstance().detachContext(contextRef.get()) }
    }

    fun disconnect() {
        channel?.close()
        channel = null
    }

    abstract override fun onStart()

    abstract override fun onAuth(authEntity: LiveAuthReqParam?)
}
