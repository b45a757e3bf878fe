/*
 * Binds a live-class preview card and runs a per-holder countdown until the class starts. bind
 * sets up the avatars, image, sign-up icon and count, and the author header, then starts the
 * countdown and wires the click handlers. The holder keeps a single timer reference that
 * startCountdown replaces and cancelCountdown stops. Sign-up and card clicks go through companion
 * functions that guard against double clicks, forward to the PostItemListener and record
 * statistics.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zenvetia.calligraphy.base.view.AvatarOverlayView
import com.zenvetia.calligraphy.ui.bbs.postadapter.bean.PostDrainageExperienceBean
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.TimeUtils2
import com.zenvetia.module.bbs.R
import com.zenvetia.module.bbs.databinding.ItemPostDrainageExperienceBinding

class PostDrainageExperienceViewHolder (
    val binding: ItemPostDrainageExperienceBinding,
    private val listener: PostItemListener?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.tag = 666
    }

    /**
     * Circle-cropped placeholder request built once per holder and reused as the avatar thumbnail
     * in every bind.
     */
    private val iconRequest: RequestBuilder<Drawable> =
        Glide.with(binding.includeUser.ivAvatar)
            .load(R.drawable.icon_placeholder)
            .format(DecodeFormat.PREFER_RGB_565)
            .apply(RequestOptions().circleCrop())

    /**
     * Kept so that a rebind or cancelCountdown can stop the timer started by the previous bind.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Ticks once per second. Each tick rewrites tvCountdown with the prefixed remaining time, and
     * finishing hides it.
     */
    class CourseCountdownTimer(
        millisInFuture: Long,
        private val holder: PostDrainageExperienceViewHolder
    ) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the fraction, e.g. 61500 ms left shows as 61 seconds.
            val seconds = millisUntilFinished / 1000
            val countdownText = TimeUtils2.formatDuration(holder.binding.root.context, seconds)
            holder.binding.tvCountdown.text = "上课：$countdownText"
        }

        override fun onFinish() {
            holder.binding.tvCountdown.visibility = View.GONE
        }
    }

    private fun startCountdown(bean: PostDrainageExperienceBean) {
        // A recycled holder would otherwise keep an old timer writing into the same tvCountdown
        // alongside the new one.
        countDownTimer?.cancel()
        countDownTimer = null
        // 计算结束时间 = 系统时间 + 倒计时毫秒数
        val endTime = bean.systemTime + (bean.countDownMis ?: 0L)
        // The end time is systemTime plus countDownMis, with a null countDownMis counted as 0.
        // With systemTime 1000000 and countDownMis 60000 the end is 1060000, and if the clock
        // already reads past that, the label is hidden and no timer starts.
        if( (bean.countDownMis ?: 0L) < 0L || endTime < System.currentTimeMillis()
        ) {
            binding.tvCountdown.visibility = View.GONE
            return
        }
        // Measured against the current clock rather than systemTime, so time spent before binding
        // is not counted again.
        val remainingTime = endTime -  System.currentTimeMillis()
        binding.tvCountdown.visibility = View.VISIBLE
        // Shows the remaining time, without the prefix, before the timer's first tick replaces it.
        binding.tvCountdown.text = TimeUtils2.formatDuration(binding.root.context, remainingTime / 1000)
        countDownTimer = CourseCountdownTimer(remainingTime, this)
        countDownTimer!!.start()
    }

    fun bind(bean: PostDrainageExperienceBean?, position: Int) {
        // A null bean returns at once and touches no views or timer.
        bean?:return
        startCountdown(bean = bean)
        // avatarStrUrls is a comma-separated string cut to at most 3 URLs, and null gives no
        // avatars. The size is 25 sp converted to pixels.
        binding.courseAvatars.showAvatars(
            AvatarOverlayView.limitAvatars(bean.avatarStrUrls?.split(",") ?:emptyList(), 3),
            reverse = false,
            avatarSize = (DisplayUtils.getOneSpPx()*25).toInt()
        )
        Glide.with(binding.root)
            .load(bean.dynamicUrl)
            .placeholder(R.drawable.icon_placeholder)
            .centerCrop()
            .into(binding.courseImgAnim)
        // Only isSignUp == 1 shows the "over" icon. Any other value, including null, shows the
        // "warn" icon.
        binding.courseBtn.setImageResource(
            when (bean.isSignUp) {
                1 -> R.drawable.post_list_drainage_experience_over_ic
                else -> R.drawable.post_list_drainage_experience_warn_ic
            }
        )
        // A null signUpNum is shown as a count of 0.
        binding.courseSignupText.text = "${CommonUtils.formatCount(bean.signUpNum ?: 0)}人已预约直播"
        binding.includeUser.layoutFollow.visibility = View.GONE
        binding.includeUser.tvUsername.setText(bean.nickName)
        binding.includeUser.tvBelow.visibility = View.GONE
        binding.includeUser.userLabelImg.visibility = View.VISIBLE
        // The avatar is loaded at an override of 120 and circle-cropped, with iconRequest as its
        // thumbnail while the real image loads.
        Glide.with(binding.includeUser.ivAvatar)
            .load(bean.headImgUrl)
            .override(120)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(
                RequestOptions.circleCropTransform().placeholder(R.drawable.icon_placeholder)
            ).thumbnail(iconRequest)
            .into(binding.includeUser.ivAvatar)
        binding.includeUser.userLabelText.text = "官方认证老师"
        binding.includeUser.userLabelText.visibility = View.VISIBLE
        // Listeners are set again on every bind so that they capture the current bean and
        // position.
        binding.includeUser.ivAvatar.setOnClickListener { onAvatarClick(it) }
        binding.courseBtn.setOnClickListener { onSignUpClick(this@PostDrainageExperienceViewHolder,bean,position, it) }
        binding.root.setOnClickListener { onLiveClick(this@PostDrainageExperienceViewHolder,bean, it) }
        // 直播预告显示埋点
        StatisticsHelper.recordAction("live_yugao_show", "homepage", bean.skuId.toString())
    }


    /**
     * Stops ticking but leaves the label visible and keeps the reference. A later startCountdown
     * cancels it again before replacing it.
     */
    fun cancelCountdown() {
        countDownTimer?.cancel()
    }

    companion object{
        fun create(parent: ViewGroup, listener: PostItemListener?) = PostDrainageExperienceViewHolder(
            ItemPostDrainageExperienceBinding.inflate(
                LayoutInflaterUtils.from(parent),
                parent,
                false
            ), listener)

        private fun onAvatarClick(view: View) {
            // 头像点击无操作
        }

        /**
         * Double clicks are guarded before the listener gets the bean and its adapter position.
         * The statistics event is recorded even when no listener is set.
         */
        private fun onSignUpClick(holder: PostDrainageExperienceViewHolder,bean: PostDrainageExperienceBean, position: Int, it: View) {
            // 点击预约按钮
            AndroidUtils.preventDoubleClick(it)
            holder.listener?.onExperienceItemClick(bean, position)
            StatisticsHelper.recordAction("click_liveyugao_yuyue", "homepage", bean.skuId.toString())
        }

        /**
         * Works like onSignUpClick but reports the card itself and passes no position.
         */
        private fun onLiveClick(holder: PostDrainageExperienceViewHolder,bean: PostDrainageExperienceBean, it: View) {
            // 点击直播预告卡片
            AndroidUtils.preventDoubleClick(it)
            holder.listener?.onExperienceClick(bean)
            StatisticsHelper.recordAction("click_live_yugao", "homepage", bean.skuId.toString())
        }
    }
}
