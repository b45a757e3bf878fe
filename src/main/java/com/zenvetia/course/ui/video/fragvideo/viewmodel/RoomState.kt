package com.zenvetia.course.ui.video.fragvideo.viewmodel

import androidx.lifecycle.LiveData

/**
 * The video room's states that the portrait chat follows: replay (true) or live, the input bar's
 * light style while the keyboard is up, and the user's score for the grade badge.
 */
class RoomState(
    val replayState: LiveData<Boolean>,
    val darkModeState: LiveData<Boolean>,
    val scoreState: LiveData<Int>
)
