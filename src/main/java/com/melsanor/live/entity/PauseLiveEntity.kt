package com.melsanor.live.entity

/**
 * Live socket notice (cmd 110001): the live is paused.
 */
data class PauseLiveEntity(val roomId: String? = null)
