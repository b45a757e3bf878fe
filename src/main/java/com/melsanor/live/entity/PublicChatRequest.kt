package com.melsanor.live.entity

/** Body of a public chat message sent on the live socket (cmd 300002). */
data class PublicChatRequest(val msg: String?)
