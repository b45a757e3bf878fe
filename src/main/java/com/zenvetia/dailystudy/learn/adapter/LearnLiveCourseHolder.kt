/*
 * Binds one live-course row of a RecyclerView from a LivePlay, choosing the status text, play icon
 * and live animation from the room status, and showing or hiding the data, evaluate, task and
 * download buttons. bindData is the entry point and calls updateDownloadStatus, which can also be
 * called alone to refresh just the download button. For a locked or room-status-1 course whose
 * start is still ahead, bindData starts a LiveCountDownTimer that the holder keeps in
 * countDownTimer and cancels on every bind, so a row runs at most one timer. The timer writes
 * elapsed time back into its LivePlay and, when it ends, switches the row to the live view.
 */
package com.zenvetia.dailystudy.learn.adapter

import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import download.DownloadState
import app.common.StatisticsHelper
import app.common.TimeUtils2
import app.res.ColorIds
import app.res.DrawableIds
import app.res.StringResources
import app.resources3.LearnStringRes
import com.zenvetia.appblogic.databinding.LearnLiveCourseItemBinding
import com.zenvetia.dailystudy.learn.entity.LivePlay
import tags.LiveTagConstants

class LearnLiveCourseHolder(val mViewBinding: LearnLiveCourseItemBinding) : RecyclerView.ViewHolder(mViewBinding.root) {

    /**
     * The single timer owned by this row; bindData cancels it before anything else so a recycled
     * holder stops counting for the item it showed before.
     */
    private var countDownTimer: LiveCountDownTimer? = null

    fun bindData(entity: LivePlay, position: Int, minPlaySeconds: Int) {
        itemView.run {
            mViewBinding.courseName.text = entity.courseName
            mViewBinding.livingView.visibility = View.GONE
            mViewBinding.courseStatus.visibility = View.VISIBLE
            mViewBinding.playButton.visibility = View.VISIBLE
            // Without this cancel, a timer started for an earlier item could still call onFinish
            // and switch this reused row to the live view.
            countDownTimer?.cancel()
            // A locked course takes this branch whatever its room status, so locked rooms in
            // status 2 to 5 still get the lock icon.
            if (entity?.liveRoomStatus?.roomStatus == 1 || entity?.locked == true) {
                mViewBinding.courseStatus.text = TimeUtils2.formatTime(entity?.startTimeStamp
                        ?: 0)
                mViewBinding.playButton.setImageResource(DrawableIds.learn_paly_video_lock_btn)
                // A countdown starts only when TimeUtils2.isCountingDown accepts the start and
                // server times; missing values are passed as 0.
                if (TimeUtils2.isCountingDown(entity?.startTimeStamp
                                ?: 0, entity?.systemTime ?: 0)) {
                    countDownTimer?.cancel()
                    // Milliseconds left before the start, measured on the server clock rather than
                    // the device clock: start 1,000,000 and systemTime 940,000 give 60,000, which
                    // counts down in 1,000 ms ticks.
                    val long = (entity.startTimeStamp ?: 0L) - (entity.systemTime ?: 0L)
                    // countdown label, built but not used
                    "${entity.courseName}======\u5012\u8ba1\u65f6 \uff1a $long"
                    countDownTimer = LiveCountDownTimer(long, 1000, entity)
                    countDownTimer?.start()
                }
            } else if (entity?.liveRoomStatus?.roomStatus == 2) {
                mViewBinding.courseStatus.text = TimeUtils2.formatTime(entity?.startTimeStamp
                        ?: 0)
                mViewBinding.playButton.setImageResource(DrawableIds.learn_play_video_normal_btn)
            } else if (entity?.liveRoomStatus?.roomStatus == 3) {
                mViewBinding.courseStatus.visibility = View.GONE
                mViewBinding.playButton.visibility = View.GONE
                mViewBinding.livingView.visibility = View.VISIBLE
                // The animation starts 100 ms after livingView is made visible rather than in the
                // same pass.
                Handler().postDelayed({
                    mViewBinding.livingAnimation.playAnimation()
                }, 100)

            } else if (entity?.liveRoomStatus?.roomStatus == 4) {
                val playSeconds = entity?.playSeconds
                // finishTime is multiplied by 60 so it can be compared with playSeconds.
                val playBackTendency = (entity?.finishTime ?: 0) * 60
                val textBottom: String
                // Example with finishTime 45, giving a threshold of 2700: playSeconds 3000 shows
                // complete and 1200 shows not complete. A null playSeconds shows not started. A
                // playSeconds of 0 shows not complete unless the threshold is also 0.
                when {
                    playSeconds == null -> {
                        textBottom = context.getString(StringResources.al_no_start)
                    }
                    playSeconds != 0 -> {
                        textBottom = if (playSeconds >= playBackTendency) {
                            context.getString(StringResources.al_has_complete)
                        } else {
                            context.getString(StringResources.al_no_complete)
                        }
                    }
                    else -> {
                        textBottom = if (playBackTendency != 0) {
                            context.getString(StringResources.al_no_complete)
                        } else {
                            context.getString(StringResources.al_has_complete)
                        }
                    }
                }
                mViewBinding.courseStatus.text = textBottom
                mViewBinding.playButton.setImageResource(DrawableIds.learn_play_video_btn)
            } else if (entity?.liveRoomStatus?.roomStatus == 5) {
                mViewBinding.courseStatus.text = TimeUtils2.formatTime(entity?.startTimeStamp ?: 0)
                mViewBinding.playButton.setImageResource(DrawableIds.learn_play_video_normal_btn)
            }
            val videoDownloadStatus = entity?.videoDownloadStatus
            // A null download status is passed as 0, which updateDownloadStatus matches against
            // the DownloadState ordinals.
            updateDownloadStatus(videoDownloadStatus ?: 0)
            mViewBinding.lastStudyTag.visibility = if (entity?.lastStudyRecord == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Each button gets a tag on every bind, and noneTag when it is hidden, so a recycled
            // view never keeps the tag of the item it showed before.
            if (entity?.isData == 1) {
                mViewBinding.dataButton.tag = LiveTagConstants.dataTag()
                mViewBinding.dataButton.visibility = View.VISIBLE
            } else {
                mViewBinding.dataButton.tag = LiveTagConstants.noneTag()
                mViewBinding.dataButton.visibility = View.GONE
            }
            // The elvis binds tighter than >=, so a null playSeconds counts as 0. The button and
            // the tracking event need isEvaluate to be exactly false, and the event fires on every
            // bind that shows the button.
            if (entity?.isEvaluate == false && (entity.playSeconds ?: 0 >= minPlaySeconds)) {
                StatisticsHelper.trackEvent("course_list_show", "liveplay_page")
                mViewBinding.evaluateButton.tag = LiveTagConstants.evaluateTag()
                mViewBinding.evaluateButton.visibility = View.VISIBLE
            } else {
                mViewBinding.evaluateButton.tag = LiveTagConstants.noneTag()
                mViewBinding.evaluateButton.visibility = View.GONE
            }

            // Any taskType other than 0, null included, shows the task button.
            if (entity?.taskType != 0) {
                mViewBinding.taskButton.tag = LiveTagConstants.taskTag()
                mViewBinding.taskButton.visibility = View.VISIBLE
            } else {
                mViewBinding.taskButton.tag = LiveTagConstants.noneTag()
                mViewBinding.taskButton.visibility = View.GONE
            }

            // Download is offered only when overDue and freezing are both exactly false and the
            // room is in status 4; a null in either flag hides it.
            if (entity?.overDue == false && entity?.freezing == false) {
                if (entity.liveRoomStatus?.roomStatus == 4) {
                    mViewBinding.downloadButton.tag = LiveTagConstants.downloadTag()
                    mViewBinding.downloadButton.visibility = View.VISIBLE
                } else {
                    mViewBinding.downloadButton.tag = LiveTagConstants.noneTag()
                    mViewBinding.downloadButton.visibility = View.GONE
                }

            } else {
                mViewBinding.downloadButton.tag = LiveTagConstants.noneTag()
                mViewBinding.downloadButton.visibility = View.GONE
            }

            // courseDate is only written when a start time exists, so without one it keeps
            // whatever text it already had.
            entity?.startTimeStamp?.let { mViewBinding.courseDate.text = TimeUtils2.formatDate(it) }
            // This runs after courseStatus is set above, so the divider depends on this bind's
            // status text; status 3 hides courseStatus but leaves its text in place.
            mViewBinding.dateDivider.visibility = if (mViewBinding.courseStatus.text.isNotEmpty() && mViewBinding.courseDate.text.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun updateDownloadStatus(status: Int) {
        itemView.run {
            // The colour is reset first because only the waiting and downloading states set their
            // own colour.
            mViewBinding.downloadButton.setTextColor(resources.getColor(ColorIds._666666))
            // The status Int is compared with DownloadState ordinals, so it must be encoded the
            // same way by whoever supplies it. A value that matches no branch leaves the earlier
            // text and icon unchanged.
            if (status == DownloadState.WAIT_DOWN.ordinal) {
               mViewBinding.downloadButton.text = context.getString(StringResources.al_wait)
                var drawable = resources.getDrawable(DrawableIds.learn_download_status_wait_ic)
                mViewBinding.downloadButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                mViewBinding.downloadButton.setTextColor(resources.getColor(ColorIds.learn_wait_down))
            } else if (status == DownloadState.FINISH_DOWN.ordinal) {
                mViewBinding.downloadButton.text = context.getString(StringResources.al_has_download)
                mViewBinding.downloadButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else if (status == DownloadState.ON_DOWN.ordinal) {
                mViewBinding.downloadButton.text = context.getString(StringResources.al_downloading)
                mViewBinding.downloadButton.setTextColor(resources.getColor(ColorIds.learn_on_down))
                mViewBinding.downloadButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else if (status == DownloadState.PAUSE_DOWN.ordinal) {
                mViewBinding.downloadButton.text = context.getString(LearnStringRes.go_on)
                var drawable = resources.getDrawable(DrawableIds.learn_download_status_again_ic)
                mViewBinding.downloadButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            } else if (status == DownloadState.CAN_DOWNLOAD.ordinal || status == DownloadState.DOWN_ERROR.ordinal) {
                mViewBinding.downloadButton.text = context.getString(LearnStringRes.download)
                mViewBinding.downloadButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    /**
     * Each tick moves the bound LivePlay's server time on, so a later bind counts down only the time
     * left. onFinish marks the LivePlay live.
     */
    inner class LiveCountDownTimer(time: Long, interval: Long, private val entity: LivePlay) : CountDownTimer(time, interval) {
        override fun onTick(millisUntilFinished: Long) {
            entity.systemTime = (entity.startTimeStamp ?: 0L) - millisUntilFinished
        }

        override fun onFinish() {
            // This matches the status 3 view state in bindData. The timer is inner, so it acts on
            // this holder's binding, which is why bindData cancels it before showing another item.
            mViewBinding.courseStatus.visibility = View.GONE
            mViewBinding.playButton.visibility = View.GONE
            mViewBinding.livingView.visibility = View.VISIBLE
            Handler().postDelayed({
                mViewBinding.livingAnimation.playAnimation()
            }, 100)
            // bindData branches on liveRoomStatus.roomStatus and locked, not on unlock or
            // liveStatus, so a later bind reads different fields from the ones set here.
            entity.unlock = false
            entity.liveStatus = 3
        }

    }

}
