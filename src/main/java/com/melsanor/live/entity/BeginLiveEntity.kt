package com.melsanor.live.entity

/**
 * Live socket notice (cmd 110000): the teacher started; the player switches to these pull URLs.
 */
data class BeginLiveEntity(
    val hlsPullUrl: String? = null,
    val flvPullUrl: String? = null
)
