package com.melsanor.live.entity

/**
 * The room of a login reply. status: 1 not started, 2 live, 3 paused, 4 ended, 5 closed;
 * roomMode 3 plays hlsPullUrl, others flvPullUrl; vods is set for a replay room.
 */
data class RoomInfoEntity(
    val name: String? = null,
    val status: Int? = null,
    val roomMode: Int? = null,
    val hlsPullUrl: String? = null,
    val flvPullUrl: String? = null,
    val vods: VodInfoEntity? = null
)

/**
 * The recording of a replay room, as the VOD player takes it.
 */
data class VodInfoEntity(
    val appId: String? = null,
    val fileId: String? = null,
    val psign: String? = null
)
