package app.livelog

import com.melsanor.live.entity.BeginLiveEntity
import com.melsanor.live.entity.DanmuItemEntity
import com.melsanor.live.entity.EndLiveEntity
import com.melsanor.live.entity.LoginReplyEntity
import com.melsanor.live.entity.PauseLiveEntity
import com.melsanor.live.entity.PublicChatEntity

/**
 * Event surface for live pages; arguments come on as the sockets parsed them and may be null.
 */
interface LiveEventListener {
    fun onChat(chat: PublicChatEntity?)
    fun onNotice(notice: String?)

    fun onEndLive(entity: EndLiveEntity?)

    fun onStart() {}

    /** The socket reconnected after a drop. */
    fun onReconnect() {}

    fun onStop()
    fun onBeginLive(entity: BeginLiveEntity?)
    fun onPauseLive(entity: PauseLiveEntity?)

    /**
     * 弹幕
     */
    fun onDanmu(list: List<DanmuItemEntity>?)

    /**
     * 登录回复
     */
    fun onLogin(reply: LoginReplyEntity?)
}
