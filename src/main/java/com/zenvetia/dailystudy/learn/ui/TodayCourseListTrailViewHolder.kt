/*
 * Fills a trial-course row from a CourseItemEntity, reusing the same row layout as a
 * LearnTodayLiveCourseHolder. bind hides the data, replay, last-study and live views, then picks
 * the status from liveStatus: 1 and 2 are not started, with a countdown while the start is ahead
 * of mSystemTime; 3 is live; 4 and 5 are ended. A TrailLiveCountDown kept in countDownTimer
 * switches the row to live when time runs out. Each bind and cancelCountdown stop the previous
 * timer.
 */
package com.zenvetia.dailystudy.learn.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zenvetia.appblogic.databinding.ItemTodayCourseListTrailBinding
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.dailystudy.learn.adapter.LearnTodayLiveCourseHolder
import app.common.TimeUtils2
import course.CourseItemEntity
import app.res.DrawableIds
import app.res.StringResources

class TodayCourseListTrailViewHolder(
    val binding: ItemTodayCourseListTrailBinding,
    private val updateItem: (Int) -> Unit,
) : LearnTodayLiveCourseHolder(binding.root) {
    companion object Factory {
        fun create(
            layoutInflater: LayoutInflater,
            group: ViewGroup?,
            updateItem: (Int) -> Unit,
        ): TodayCourseListTrailViewHolder {
            val binding = ItemTodayCourseListTrailBinding.inflate(layoutInflater, group, false)
            return TodayCourseListTrailViewHolder(binding, updateItem)
        }
    }

    /**
     * At most one timer per holder, replaced on each bind so an earlier item's countdown cannot
     * change this row.
     */
    private var countDownTimer: TrailLiveCountDown? = null

    private fun startLiveAnimation(holder: TodayCourseListTrailViewHolder) {
        holder.binding.liveAnimView.playAnimation()
    }

    @SuppressLint("SetTextI18n")
    override fun bind(entity: CourseItemEntity, position: Int) {
        binding.courseCover.setImageResource(DrawableIds.item_today_course_list_icon_trial_cover)
        // Homework is shown only when mIsWork is exactly true; null hides it.
        binding.courseHomework.isVisible = entity.mIsWork == true
        binding.courseName.text = entity.classNameByCourseName
        binding.className.text = entity.classNameByClassName
        binding.courseData.isVisible = false
        binding.courseReplay.isVisible = false
        binding.lastStudyTag.isVisible = false
        binding.livingLayout.isVisible = false
        countDownTimer?.cancel()
        countDownTimer = null

        // A liveStatus outside 1–5, or null, matches no branch, so the status and time views keep
        // their previous state.
        when (entity.liveStatus) {
            1, 2 -> {
                binding.courseStatus.text = "未开始"
                binding.courseStatus.setTextColor(Color.parseColor("#7E7D82"))
                binding.courseStatus.setBackgroundResource(DrawableIds.item_today_course_list_normal_bcg_gray)
                binding.livingLayout.visibility = View.GONE
                val startTimeStamp = entity.mStartTimeStamp ?: 0L
                val systemTime = entity.mSystemTime ?: 0L
                val isFreezing = TimeUtils2.isFuture(startTimeStamp, systemTime)
                if (isFreezing) {
                    countDownTimer?.cancel()
                    binding.startTime.visibility = View.VISIBLE
                    binding.courseTime.visibility = View.GONE
                    binding.startTime.text =
                        itemView.context.getString(
                            StringResources.al_start_time,
                            TimeUtils2.formatTime(entity.mStartTimeStamp ?: 0L)
                        )

                    // Missing timestamps count as 0. For example, mStartTimeStamp 500_000 with
                    // mSystemTime 440_000 gives a 60_000 ms countdown.
                    val leftTimeValue = (entity.mStartTimeStamp ?: 0L) - (entity.mSystemTime ?: 0L)
                    "${entity.classNameByCourseName}======倒计时 ： ${leftTimeValue}"
                    val normalLiveCountDown = TrailLiveCountDown(leftTimeValue, 1000L, entity)
                    normalLiveCountDown.start()
                    countDownTimer = normalLiveCountDown
                } else {
                    binding.startTime.visibility = View.GONE
                    binding.courseTime.visibility = View.VISIBLE
                }
            }
            3 -> {
                binding.courseStatus.text = "直播中"
                binding.courseStatus.setTextColor(Color.parseColor("#FF4C38"))
                binding.courseStatus.setBackgroundResource(DrawableIds.item_today_course_list_normal_bcg_orange)
                binding.courseTime.visibility = View.GONE
                binding.livingLayout.visibility = View.VISIBLE
                binding.startTime.visibility = View.GONE
                Handler(Looper.getMainLooper()).postDelayed({
                    //直播时动画
                    startLiveAnimation(this)
                }, 100)
                // The live text comes from AppConfig when it is non-empty, otherwise from
                // living_text. It overwrites the "直播中" set above.
                val appConfig = AppConfig
                if (appConfig.getLiveButtonText().isNullOrEmpty()) {
                    binding.courseStatus.text = itemView.resources.getString(StringResources.living_text)
                } else {
                    binding.courseStatus.text = appConfig.getLiveButtonText();
                }

            }
            // Ended rows show the course time again and hide the start time.
            4, 5 -> {
                binding.courseStatus.text = "已结束"
                binding.courseStatus.setTextColor(Color.parseColor("#7E7D82"))
                binding.courseStatus.setBackgroundResource(DrawableIds.item_today_course_list_normal_bcg_gray)
                binding.courseTime.visibility = View.VISIBLE
                binding.startTime.visibility = View.GONE
            }
        }
    }

    /**
     * The homework view is returned as the item root.
     */
    override fun getItemRoot(): View {
        return binding.courseHomework
    }

    override fun getContentView(): View {
        return binding.root
    }

    /** Stops the start countdown, as the adapter does when the row is recycled. */
    fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * When the countdown ends, this switches the row to the live look. onTick moves the entity's
     * server time on, so a later bind counts down only the time left.
     */
    inner class TrailLiveCountDown(
        millisInFuture: Long,
        countDownInterval: Long,
        private val entity: CourseItemEntity,
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            entity.mSystemTime = (entity.mStartTimeStamp ?: 0L) - millisUntilFinished
        }

        /**
         * Uses the same live-text choice as liveStatus 3 in bind, so the timed switch looks like a
         * bind of a live item.
         */
        override fun onFinish() {
            val appConfig = AppConfig
            if (appConfig.getLiveButtonText().isNullOrEmpty()) {
                binding.courseStatus.text = itemView.resources.getString(StringResources.living_text)
            } else {
                binding.courseStatus.text = appConfig.getLiveButtonText();
            }
            binding.courseStatus.setTextColor(Color.parseColor("#FF4C38"))
            binding.courseStatus.setBackgroundResource(DrawableIds.item_today_course_list_normal_bcg_orange)
            binding.courseTime.visibility = View.GONE
            binding.livingLayout.visibility = View.VISIBLE
            binding.startTime.visibility = View.GONE
            Handler(Looper.getMainLooper()).postDelayed({
                //直播时动画
                startLiveAnimation(this@TodayCourseListTrailViewHolder)
            }, 100)
            // Setting liveStatus to 3 makes a later bind of this entity take the live branch
            // instead of counting down again.
            entity.liveStatus = 3
        }
    }
}
