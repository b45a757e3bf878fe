package com.zenvetia.course.ui.video.newVideo.anchor

/** What the point (chapter) dialog tells the video page: the point chosen, its own showing. */
interface PointVideoPositionContact {
    /** position: the chosen point's time in seconds, as the chapter holds it. */
    fun onPositionSelected(position: String)

    fun isLandscape(): Boolean

    fun onShow()

    fun onDismiss()
}
