/*
 * Factory function that builds a new VideoControlFragment on each invoke.
 */
package com.zenvetia.course.ui.video.fragvideo

object ControlFragmentProvider : Function0<VideoControlFragment> {
    override fun invoke(): VideoControlFragment {
        return VideoControlFragment()
    }
}
