package com.melsanor.live.entity

/**
 * Live socket notice (cmd 110002): the live has ended.
 */
data class EndLiveEntity(val roomId: String? = null)
