package com.zenvetia.calligraphy.ui.bbs.sound

/**
 * A recorded or posted voice clip: where it is played from, and its length in seconds.
 */
data class AudioRecord(
    val path: String,
    val duration: Int
)
