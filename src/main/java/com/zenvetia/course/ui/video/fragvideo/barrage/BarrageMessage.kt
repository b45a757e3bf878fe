package com.zenvetia.course.ui.video.fragvideo.barrage

/**
 * One chat message shown as a barrage over the video: who sent it (name and portrait), when (ms), its
 * message id, its text (with emoji images), the sender's level (-1 unknown) and its kind (0 chat).
 */
data class BarrageMessage(
    val sender: String,
    val portrait: String?,
    val sendTime: Long,
    val tag: Int,
    val content: CharSequence?,
    val level: Int,
    val type: Int
)
