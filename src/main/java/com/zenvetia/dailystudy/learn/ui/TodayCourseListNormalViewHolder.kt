/*
 * Fills one today's-course list row from a LivePlay. It resets the row, then sets the status badge
 * and the time views from liveRoomStatus.roomStatus, and then shows or hides the data, evaluation,
 * homework and replay actions, giving each view a LiveTagConstants tag. When a not-started
 * course's start time is still ahead of the entity's server time, a NormalLiveCountDown is started
 * and kept in countDownTimer. That field is shared state, so each bind and cancelCountdown stop
 * the old timer before the row shows another item. updateDownloadStatus restyles the replay view
 * from a download-state ordinal, and the live animation is started from a main-looper post 100 ms
 * after the live section becomes visible.
 */
package com.zenvetia.dailystudy.learn.ui

import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ItemTodayCourseListTrailBinding
import com.zenvetia.dailystudy.learn.entity.LivePlay
import app.common.StatisticsHelper
import app.common.TimeUtils2
import download.DownloadState
import tags.LiveTagConstants
import app.res.ColorIds
import app.res.DrawableIds
import app.res.StringResources
import app.resources3.LearnStringRes

class TodayCourseListNormalViewHolder(mViewBinding: ItemTodayCourseListTrailBinding) :
    RecyclerView.ViewHolder(mViewBinding.root) {

    /**
     * Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
     */
    companion object Factory {
        fun create(
            layoutInflater: LayoutInflater,
            group: ViewGroup?,
        ): TodayCourseListNormalViewHolder {
            val binding = ItemTodayCourseListTrailBinding.inflate(layoutInflater, group, false)
            return TodayCourseListNormalViewHolder(binding)
        }
    }

    /**
     * Holds at most one timer per holder. Each bind replaces it, and cancelCountdown clears it, so
     * a reused row gets no callbacks from a timer started for an earlier item.
     */
    private var countDownTimer: NormalLiveCountDown? = null

    /**
     * Public so code outside the holder can reach the row's views; it is the same binding the
     * constructor receives.
     */
    val binding = mViewBinding

    /**
     * Plays the animation on the holder passed in. It is called only from runnables posted to the
     * main looper.
     */
    private fun startLiveAnimation(holder: TodayCourseListNormalViewHolder) {
        holder.binding.liveAnimView.playAnimation()
    }

    /**
     * Matches the int against DownloadState ordinals, so the mapping follows the enum's
     * declaration order. The neutral colour is set first, so branches that set no colour
     * (finished, paused, can-download/error) show it. A value that matches no branch leaves the
     * text and drawable as they were.
     */
    private fun updateDownloadStatus(downloadState: Int) {
        val context = itemView.context
        binding.courseReplay.setTextColor(itemView.context.getColor(ColorIds._666666))
        if (downloadState == DownloadState.WAIT_DOWN.ordinal) {
            binding.courseReplay.setText(context.getString(StringResources.al_wait))
            val drawable = ResourcesCompat.getDrawable(itemView.resources, DrawableIds.learn_download_status_wait_ic, null)
            binding.courseReplay.setCompoundDrawablesWithIntrinsicBounds( drawable, null, null, null)
            binding.courseReplay.setTextColor(itemView.context.getColor(ColorIds.learn_wait_down))
        } else if (downloadState == DownloadState.FINISH_DOWN.ordinal) {
            binding.courseReplay.setText(context.getString(StringResources.al_has_download))
            binding.courseReplay.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null)
        } else if (downloadState == DownloadState.ON_DOWN.ordinal) {
            binding.courseReplay.setText(context.getString(StringResources.al_downloading))
            binding.courseReplay.setTextColor(itemView.context.getColor(ColorIds.learn_on_down))
            binding.courseReplay.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null)
        } else if (downloadState == DownloadState.PAUSE_DOWN.ordinal) {
            binding.courseReplay.setText(context.getString(LearnStringRes.go_on))
            val drawable = ResourcesCompat.getDrawable(itemView.resources, DrawableIds.learn_download_status_again_ic, null)
            binding.courseReplay.setCompoundDrawablesWithIntrinsicBounds( drawable, null, null, null)
        } else if (downloadState == DownloadState.CAN_DOWNLOAD.ordinal || downloadState == DownloadState.DOWN_ERROR.ordinal) {
            binding.courseReplay.setText(context.getString(LearnStringRes.download))
            binding.courseReplay.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null)
        }
    }


    /**
     * A null playBack returns at once and leaves the row showing its previous content. position is
     * not read here. minPlaySeconds is the play-time threshold for showing the evaluation action.
     */
    fun bindLivePlay(playBack: LivePlay?, position: Int, minPlaySeconds: Int) {
        if (playBack == null) {
            return
        }

        // Cancelling first stops a timer started for an earlier item from finishing onto this
        // item's views.
        countDownTimer?.cancel()
        countDownTimer = null
        // These defaults come first so that each status branch below only overrides what differs.
        binding.courseCover.setImageResource(DrawableIds.item_today_course_list_icon_normal_cover)
        binding.courseName.text = playBack.courseName
        binding.className.text = playBack.className
        binding.livingLayout.visibility = View.GONE
        binding.courseTime.visibility = View.VISIBLE

        // roomStatus 1 or locked == true means not started ("未开始"). This test runs first, so a
        // locked entry with roomStatus 3 still shows as not started.
        if (playBack.liveRoomStatus?.roomStatus == 1 || playBack.locked == true) {
            // 未开始
            Log.e("lele", "${playBack.courseName} 未开始")
            binding.courseStatus.text = "未开始"
            binding.courseStatus.setTextColor(Color.parseColor("#7E7D82"))
            binding.courseStatus.setBackgroundResource(DrawableIds.item_today_course_list_normal_bcg_gray)
            val startTimeStamp = playBack.startTimeStamp ?: 0L
            val systemTime = playBack.systemTime ?: 0L
            // Whether the start lies ahead of the entity's server time decides between a countdown
            // and the plain course time.
            val isFreezing = TimeUtils2.isFuture(startTimeStamp, systemTime)
            if (isFreezing) {
                Log.e("lele", "${playBack.courseName} 未开始 11111")
                countDownTimer?.cancel()
                binding.startTime.visibility = View.VISIBLE
                binding.courseTime.visibility = View.GONE
                binding.startTime.text =
                    itemView.context.getString(
                        StringResources.al_start_time,
                        TimeUtils2.formatTime(playBack.startTimeStamp ?: 0L)
                    )

                // Missing fields count as 0. For example, startTimeStamp 1_000_000 and systemTime
                // 940_000 give 60_000 ms, a one-minute countdown that ticks every 1000 ms.
                val leftTimeValue = (playBack.startTimeStamp ?: 0L) - (playBack.systemTime ?: 0L)
                // playBack is the LivePlay whose fields onFinish updates.
                val normalLiveCountDown = NormalLiveCountDown(leftTimeValue, 1000L, playBack)
                "${playBack.courseName}======倒计时 ： ${leftTimeValue}"
                normalLiveCountDown.start()
                countDownTimer = normalLiveCountDown
            } else {
                Log.e("lele", "${playBack.courseName} 未开始 22222")
                binding.startTime.visibility = View.GONE
                binding.courseTime.visibility = View.VISIBLE
            }
        } else if (playBack.liveRoomStatus?.roomStatus == 2) {
            Log.e("lele", "${playBack.courseName} 即将开始")
            binding.startTime.visibility = View.GONE
            binding.courseStatus.text = "未开始"
            binding.courseStatus.setTextColor(Color.parseColor("#7E7D82"))
            binding.courseStatus.setBackgroundResource(DrawableIds.item_today_course_list_normal_bcg_gray)
        } else if (playBack.liveRoomStatus?.roomStatus == 3) { //直播中
            Log.e("lele", "${playBack.courseName} 直播中")
            binding.courseStatus.text = "直播中"
            binding.courseStatus.setTextColor(Color.parseColor("#FF4C38"))
            binding.courseStatus.setBackgroundResource(DrawableIds.item_today_course_list_normal_bcg_gray)
            binding.courseTime.visibility = View.GONE
            binding.livingLayout.visibility = View.VISIBLE
            binding.startTime.visibility = View.GONE
            // The animation starts 100 ms later from the main looper, after the visibility change
            // has been posted.
            Handler(Looper.getMainLooper()).postDelayed({
                //直播时动画
                startLiveAnimation(this)
            }, 100)
        } else if (playBack.liveRoomStatus?.roomStatus == 4) {//看重播
            Log.e("lele", "${playBack.courseName} 看重播（已出勤，未出勤）")
            binding.startTime.visibility = View.GONE
            val overDueTime = playBack.finishTime ?: 0

            binding.courseStatus.text = "已结束"
            binding.courseStatus.setTextColor(Color.parseColor("#7E7D82"))
            binding.courseStatus.setBackgroundResource(DrawableIds.item_today_course_list_normal_bcg_gray)
        } else if (playBack.liveRoomStatus?.roomStatus == 5) {
            Log.e("lele", "${playBack.courseName} 已结束")
            binding.startTime.visibility = View.GONE
            binding.courseStatus.text = "已结束"
            binding.courseStatus.setTextColor(Color.parseColor("#7E7D82"))
            binding.courseStatus.setBackgroundResource(DrawableIds.item_today_course_list_normal_bcg_gray)
        }

        val videoDownloadStatus = playBack.videoDownloadStatus
        // A null download status is passed as 0.
        updateDownloadStatus(videoDownloadStatus ?: 0)

        binding.lastStudyTag.visibility =
            if (playBack.lastStudyRecord == true) View.VISIBLE else View.GONE

        val dataTextView = binding.courseData
        // Data is shown only when isData is exactly 1. The tag set on each action view records
        // what the view offers, and hidden views get hiddenTag.
        if (playBack.isData == 1) {
            binding.courseData.tag = LiveTagConstants.dataTag
            dataTextView.visibility = View.VISIBLE
        } else {
            binding.courseData.tag = LiveTagConstants.hiddenTag
            dataTextView.visibility = View.GONE
        }

        val evaluationTextView = binding.courseEvaluate
        // Evaluation needs isEvaluate to be exactly false, so null counts as already evaluated,
        // and a null playSeconds counts as 0. For example, playSeconds 300 with minPlaySeconds 300
        // shows it. The statistics report fires on every bind that shows it.
        val isEvaluationShow =
            playBack.isEvaluate == false && (playBack.playSeconds ?: 0) >= minPlaySeconds
        if (isEvaluationShow) {
            StatisticsHelper.report("course_list_show", "liveplay_page")
            binding.courseEvaluate.tag = LiveTagConstants.evaluateTag
            evaluationTextView.visibility = View.VISIBLE
        } else {
            binding.courseEvaluate.tag = LiveTagConstants.hiddenTag
            evaluationTextView.visibility = View.GONE
        }

        val workTextView = binding.courseHomework
        // A null taskType is also != 0, so the homework action is shown in that case.
        if (playBack.taskType != 0) {
            workTextView.tag = LiveTagConstants.taskTag
            workTextView.visibility = View.VISIBLE
        } else {
            binding.courseHomework.tag = LiveTagConstants.hiddenTag
            workTextView.visibility = View.GONE
        }

        val replayTextView = binding.courseReplay
        // Replay needs overDue and freezing both exactly false, plus roomStatus 4. Null flags hide
        // it.
        if (playBack.overDue == false && playBack.freezing == false) {
            if (playBack.liveRoomStatus?.roomStatus == 4) {
                binding.courseReplay.tag = LiveTagConstants.replayTag
                replayTextView.visibility = View.VISIBLE
            } else {
                binding.courseReplay.tag = LiveTagConstants.hiddenTag
                replayTextView.visibility = View.GONE
            }
        } else {
            binding.courseReplay.tag = LiveTagConstants.hiddenTag
            replayTextView.visibility = View.GONE
        }

        // This must come after every child's visibility is set above. The container is hidden when
        // none of its children are visible.
        if (binding.loadLayout.children.any { it.visibility == View.VISIBLE }) {
            binding.loadLayout.visibility = View.VISIBLE
        } else {
            binding.loadLayout.visibility = View.GONE
        }
    }

    /** Stops the start countdown, as the adapter does when the row is recycled. */
    fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Each tick moves the entity's server time on, so a later bind counts down only the time left.
     * When time runs out, the timer switches the row to the live look.
     */
    inner class NormalLiveCountDown(
        millisInFuture: Long,
        countDownInterval: Long,
        private val entity: LivePlay,
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * For example, startTimeStamp 1_000_000 with 30_000 ms left sets systemTime to 970_000.
         */
        override fun onTick(millisUntilFinished: Long) {
            entity.systemTime = (entity.startTimeStamp ?: 0L) - millisUntilFinished
        }

        /**
         * The views change directly through the holder's binding. The entity's fields are updated
         * at the end so that its data matches the live look shown.
         */
        override fun onFinish() {
            binding.courseStatus.text = "直播中"
            binding.courseStatus.setTextColor(Color.parseColor("#FF4C38"))
            binding.courseStatus.setBackgroundResource(DrawableIds.item_today_course_list_normal_bcg_orange)
            binding.courseTime.visibility = View.GONE
            binding.startTime.visibility = View.GONE
            binding.livingLayout.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed({
                //直播时动画
                startLiveAnimation(this@TodayCourseListNormalViewHolder)
            }, 100)
            entity.unlock = false
            entity.liveStatus = 3

        }

    }
}
