package com.zenvetia.course.ui.video.fragvideo

/** What a drag on the landscape video controls does, once it passes the touch slop. */
enum class ProgressDirection {
    ProgressLeft, ProgressRight, Volume
}
