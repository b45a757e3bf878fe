package com.melsanor.live.entity

/**
 * A replay's danmu: a chat line shown when playback reaches start (ms).
 */
class DanmuItemEntity(var start: Long? = null) : ChatMessageEntity()
