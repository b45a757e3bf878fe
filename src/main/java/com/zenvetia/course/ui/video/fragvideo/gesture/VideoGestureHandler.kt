package com.zenvetia.course.ui.video.fragvideo.gesture

import com.zenvetia.course.ui.video.fragvideo.VideoControlViewModel

/** What a tap on the replaying video does: one tap shows or hides the controls, two play or pause. */
class VideoGestureHandler(private val viewModel: VideoControlViewModel) {
    fun onSingleTap() = viewModel.toggleControls()

    fun onDoubleTap() = viewModel.togglePlay()
}
