package com.zenvetia.course.ui.video

import android.content.Context
import app.chat.ChatMessageAdapter
import com.zenvetia.core.greendao.entity.GenseeChatEntity

/** The course video chat's message list: the portrait chat adapter under the names the chat page calls. */
open class ChatAdapter(context: Context) : ChatMessageAdapter(context) {
    fun load() = init()

    fun bind(messages: List<GenseeChatEntity>) = setData(messages)
}
