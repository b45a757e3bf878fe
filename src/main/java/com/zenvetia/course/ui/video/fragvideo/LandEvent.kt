package com.zenvetia.course.ui.video.fragvideo

/** Posted on EventBus when the video page opens (true: the landscape video page is in front). */
class LandEvent(val isLand: Boolean)
