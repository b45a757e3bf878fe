package com.melsanor.live.entity

/**
 * Login (and resume) reply of the live, chat and danmu sockets: code 1 means logged in, desc says
 * why not; roomInfo describes the room the live socket joined.
 */
data class LoginReplyEntity(
    val code: Int = 0,
    val desc: String? = null,
    val roomInfo: RoomInfoEntity? = null
)
