package com.melsanor.live.entity

/** Danmu socket reply (cmd 600003): the replay's danmu of the requested window. */
data class DanmuReplyEntity(val danmus: List<DanmuItemEntity>? = null)
