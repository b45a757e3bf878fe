/*
 * Carries a heartbeat reply: result code, optional description and user count.
 */
package com.melsanor.live.entity

data class HeartBeatReplyEntity(val code: Int, val desc: String?, val userCount: Int)
