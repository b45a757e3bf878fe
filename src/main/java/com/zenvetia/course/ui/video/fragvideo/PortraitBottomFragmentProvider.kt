/*
 * Factory function returning a fresh VideoPortraitBottomFragment on every invoke call.
 */
package com.zenvetia.course.ui.video.fragvideo

object PortraitBottomFragmentProvider : Function0<VideoPortraitBottomFragment> {
    override fun invoke(): VideoPortraitBottomFragment {
        return VideoPortraitBottomFragment()
    }
}
