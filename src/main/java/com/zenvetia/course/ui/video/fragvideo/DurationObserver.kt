/*
 * Ignores values below 0.001; any other value starts a coroutine in the activity's lifecycle scope
 * that queries the start position and passes both to updateProgress.
 */
package com.zenvetia.course.ui.video.fragvideo

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class DurationObserver(
    private val activity: FragmentVideoLandActivity
): Observer<Double> {
    override fun onChanged(it: Double?) {
        if (it!! < 0.001) {
            return
        }
        activity.lifecycleScope.launch {
            val lastPosition = activity.queryStartPosition()
            val durationText = "duration ${activity.videoPlayer.duration}"
            activity.updateProgress(it, lastPosition)
        }
    }
}
