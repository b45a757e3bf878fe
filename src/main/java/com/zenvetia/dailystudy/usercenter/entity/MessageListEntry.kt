package com.zenvetia.dailystudy.usercenter.entity

/**
 * A row of the message centre: one kind of message (msgType, e.g. "THUMBSUP", "SYSTEM_MESSAGE"),
 * its name, the latest message, when it came and how many are unread.
 */
data class MessageListEntry(
    val msgType: String? = null,
    val msgTypeName: String? = null,
    val msgContent: String? = null,
    val updateTime: Long? = null,
    val unreadNum: Int? = null
)
