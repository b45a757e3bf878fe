/*
 * Binds a big-card today-live course and runs its start countdown. bind hides every status section
 * and cancels the holder's timer, then picks a section from liveStatus. Statuses 1 and 2, or an
 * unlocked entity when allowUnlock is false, show the start time and a countdown. Status 3 shows
 * the live layout with a marquee, and statuses 4 and 5 show the end layout. When the countdown
 * finishes, it switches the card to live, marks the entity as status 3 and broadcasts the entity
 * id.
 */
package com.zenvetia.dailystudy.learn.adapter

import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.LearnTadayLiveCourseItemBigBinding
import app.res.StringResources
import course.CourseItemEntity
import app.common.TimeUtils2

/**
 * 大图
 */
open class LearnTodayLiveBigHolder(
    private var parent: ViewGroup,
    private val allowUnlock: Boolean,
    mViewBinding: LearnTadayLiveCourseItemBigBinding = LearnTadayLiveCourseItemBigBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    )
) : RecyclerView.ViewHolder(mViewBinding.root) {

    val binding: LearnTadayLiveCourseItemBigBinding = mViewBinding

    open fun bind(entity: CourseItemEntity) {
        binding.tvLabel.text = entity.getLabelName()
        binding.tvLabel.visibility =
            if (entity.getLabelName().isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvCourseName.text = entity.getClassNameByCourseName()
        binding.ivAvatar.setImageURI(entity.getTAvatar())
        binding.tvStartTime.visibility = View.GONE
        binding.tvCountDown.visibility = View.GONE
        binding.liveLayout.visibility = View.GONE
        binding.endLayout.visibility = View.GONE
        // The cancel comes first, so a recycled holder stops ticking for its previous entity
        // before it is rebound.
        countDownTimer?.cancel()
        if (entity.getLiveStatus() == 1 || entity.getLiveStatus() == 2 || (!allowUnlock && entity.isUnlock == true)) {
            binding.tvStartTime.visibility = View.VISIBLE;
            binding.tvCountDown.visibility = View.VISIBLE;
            binding.tvStartTime.text = itemView.context.getString(
                StringResources.al_start_time, TimeUtils2.formatStartTime(
                    entity.mStartTimeStamp ?: 0L
                )
            )
            binding.tvLabel.visibility = View.GONE;
            //倒计时逻辑
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
            }
            // Remaining time is start minus server time, with null treated as 0. For example, a
            // start of 100_000 and a system time of 10_000 give a 90_000 ms countdown, ticking
            // every second. A value of 0 or less finishes at once.
            countDownTimer =
                LiveCountDownTimer((entity.mStartTimeStamp ?: 0L) - (entity.mSystemTime ?: 0L), 1000, entity)
            countDownTimer!!.start()
        } else if (entity.getLiveStatus() == 3) {
            binding.liveLayout.visibility = View.VISIBLE
            // The marquee starts 100 ms later, after this layout pass.
            Handler().postDelayed({ binding.marqueeView.startMarquee() }, 100)
        } else if (entity.getLiveStatus() == 4 || entity.getLiveStatus() == 5) {
            binding.endLayout.visibility = View.VISIBLE
        }
    }

    /**
     * There is one timer per holder. It is replaced on each countdown bind and cancelled on every
     * bind.
     */
    private var countDownTimer: LiveCountDownTimer? = null

    inner class LiveCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        private var entity: CourseItemEntity
    ):
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            binding.tvStartTime.visibility = View.GONE;
            binding.tvCountDown.visibility = View.GONE;
            binding.liveLayout.visibility = View.VISIBLE;
            Handler().postDelayed(Runnable { binding.marqueeView.startMarquee() }, 100);
            binding.tvLabel.visibility =
                if (entity.getLabelName().isNullOrEmpty()) View.GONE else View.VISIBLE

            // Changing the entity makes later binds take the status-3 branch instead of restarting
            // the countdown.
            entity.isUnlock = false;
            entity.liveStatus = 3

            val intent = Intent("com.freestudy.app.ACTION_VIDEO_CHANGE_STATUS");
            // The receiver gets the entity's mId under the "bundleData" extra.
            intent.putExtra("bundleData", entity.mId);
            itemView.context.sendBroadcast(intent)
        }

        // Each tick also moves the entity's server time on, so a later bind counts down only the
        // time left.
        override fun onTick(millisUntilFinished: Long) {
            binding.tvCountDown.text = TimeUtils2.formatCountDown(millisUntilFinished)
            entity.mSystemTime = (entity.mStartTimeStamp ?: 0L) - millisUntilFinished
        }
    }
}
