package com.zenvetia.course.ui.video.fragvideo.gesture

import com.zenvetia.course.ui.video.newVideo.NewVideoOnliveActivity

/** What a double tap on the live page's recorded video does: pause while playing, else play on. */
class VideoGestureCallback(private val activity: NewVideoOnliveActivity) {
    fun onDoubleTap() {
        if (activity.isPlaying) activity.pause() else activity.resume()
    }
}
