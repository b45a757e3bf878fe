package com.melsanor.live.entity

/**
 * One line of the live room's chat list: who (name, avatar, role 1 = teacher) said what (msg).
 */
open class ChatMessageEntity(
    var name: String? = null,
    var msg: String? = null,
    var role: Int? = null,
    var avatar: String? = null
) {
    override fun toString(): String = "ChatMessageEntity(name=$name, msg=$msg, role=$role)"
}
