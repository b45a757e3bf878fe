/*
 * Reacts to the player's ready signal; false does nothing. On true, it hides both placeholders and
 * records the start time. For video courses, it also queries the study record, seeks to the
 * current short video's start time, appends a short video from the last position, and joins the
 * live record with 2; other courses join with 1. It then removes the activity's observers on
 * readyLiveData, so this runs once.
 */
package com.zenvetia.course.ui.video.fragvideo

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.zenvetia.core.utils.CourseTypeUtils
import com.zenvetia.course.R
import kotlinx.coroutines.launch

class LandVideoReadyObserver(
    private val activity: FragmentVideoLandActivity
): Observer<Boolean> {
    override fun onChanged(b: Boolean?) {
        if (b!!) {
            activity.findViewById<View>(R.id.fragvideo_main_video_placeholder).visibility = View.GONE
            activity.findViewById<ImageView>(R.id.fragvideo_min_video_placeholder).visibility = View.GONE

            activity.recordStartTime(SystemClock.elapsedRealtime())
            if (CourseTypeUtils.isVideoCourse(activity.courseEntity)) {
                activity.viewModel.queryStudyRecord(activity.courseEntity.courseId)
                activity.viewModel.getCurrentShortVideo().value?.run {
                    val seekTime = activity.viewModel.getVideoStartTime(this)
                    // toInt drops the fraction before scaling by 1000, so a start time of 12.7
                    // becomes 12000.
                    activity.videoPlayer.seekTo(seekTime.toInt() * 1000)
                }
                activity.lifecycleScope.launch {
                    val lastPosition = activity.queryStartPosition()
                    // The append is skipped when the short video list is null or empty.
                    if (activity.viewModel.shortVideoList.value.isNullOrEmpty()) {
                        return@launch
                    }
                    activity.viewModel.appendShortVideo(lastPosition)
                }

                activity.viewModel.joinLiveRecord(activity.courseEntity.courseId, 2)
            } else {
                activity.viewModel.joinLiveRecord(activity.courseEntity.courseId, 1)
            }
            activity.videoPlayer.playerViewModel.readyLiveData.removeObservers(activity)
        }
    }
}
