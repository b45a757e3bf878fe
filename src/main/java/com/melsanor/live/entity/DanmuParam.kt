package com.melsanor.live.entity

/**
 * Danmu page request (cmd 600003): the replay's window from startOffset to endOffset (s).
 */
data class DanmuParam(val startOffset: Int, val endOffset: Int)
