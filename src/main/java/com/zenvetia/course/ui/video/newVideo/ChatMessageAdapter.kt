package com.zenvetia.course.ui.video.newVideo

import android.content.Context

/** The float layer's chat list over the video: the portrait chat adapter, for a gensee room or another. */
class ChatMessageAdapter(context: Context, val isGensee: Boolean) : app.chat.ChatMessageAdapter(context) {
    fun setEntities(messages: List<com.zenvetia.core.greendao.entity.GenseeChatEntity>?) = setData(messages ?: emptyList())
}
