/*
 * Callbacks for a live room's connection, login, live start, pause and end events, plus user-count
 * changes. Every entity argument may be null.
 */
package app.livelog

import app.live.danmu.LiveSdkConfig
import com.melsanor.live.entity.BeginLiveEntity
import com.melsanor.live.entity.EndLiveEntity
import com.melsanor.live.entity.LoginReplyEntity
import com.melsanor.live.entity.PauseLiveEntity

interface LiveRoomListener {
    fun onMessage(message: String?)
    /**
     * Accepts null, so an implementation can let callers unbind the status listener.
     */
    fun bindStatusListener(listener: LiveSdkConfig.LiveStatusListener?)
    fun onConnected()
    fun onLoginReply(reply: LoginReplyEntity?)
    fun onBeginLive(entity: BeginLiveEntity?)
    fun onPauseLive(entity: PauseLiveEntity?)
    fun onEndLive(entity: EndLiveEntity?)
    fun onReconnect()
    fun onLoginTimeout()
    fun onUserCountChange(count: Int)
}
