package com.melsanor.live.entity

/** Live socket notice (cmd 210003): this user was put out of the room; code says why. */
data class KickNotifyEntity(val code: Int? = null)

/** Why a user was put out of a live room, by the notice's code. */
enum class KickReasonEnum(val code: Int, val reason: String) {
    ADMIN_KICK(1, "被管理员移出直播间");

    /** The reason of the kind whose code this is, or the code itself when no kind has it. */
    fun getValue(code: Int?): String = values().firstOrNull { it.code == code }?.reason ?: "$code"
}
