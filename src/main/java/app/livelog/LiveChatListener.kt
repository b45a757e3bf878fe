package app.livelog

import com.melsanor.live.entity.LoginReplyEntity
import com.melsanor.live.entity.PublicChatEntity

/**
 * Chat-side callbacks of a live room; arguments may be null.
 */
interface LiveChatListener {
    fun onPublicChat(chat: PublicChatEntity?)// 公聊回复
    fun onLoginReply(reply: LoginReplyEntity?) // 登录回复
    fun onClear()

}
