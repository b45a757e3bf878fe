/*
 * Cycles through the users of a VideoExtInfo, showing each avatar and name with an enter animation
 * and holding it for delayMillis. An exit animation follows, and its end advances currentIndex and
 * shows the next user. The loop starts when showNextUser is called after setData, then wraps to
 * the first user and repeats while the view runs its animations. setData also sets the text and
 * makes the detail area open the course page, unless LoginChecker's check returns true.
 */
package com.zenvetia.player.video

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import app.course.res.R
import com.zenvetia.appblogic.databinding.VideoGuideAnimationViewBinding
import com.zenvetia.calligraphy.ui.bbs.postdetail.ExtUserInfo
import com.zenvetia.calligraphy.ui.bbs.postdetail.VideoExtInfo
import com.zenvetia.calligraphy.utils.LoginChecker
import com.zenvetia.calligraphy.utils.StatisticsHelper
import web.WebPageBuilder

/**
 * 观看视频时，页面出现相关课程信息以及观看视频用户信息
 */
class VideoGuideAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: VideoGuideAnimationViewBinding
    private val delayMillis: Long = 3000L
    /**
     * Index into users of the user being shown; the wrap in the exit animation's end keeps it
     * between 0 and list.size - 1.
     */
    private var currentIndex: Int = 0
    private var users: List<ExtUserInfo>? = null
    private var animationEndCallback: (() -> Unit)? = null

    init {
        inflateLayout()
    }

    private fun loadEnterAnimation(): Animation {
        val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.video_gift_in)
        return animation
    }

    private fun inflateLayout() {
        binding = VideoGuideAnimationViewBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun playExitAnimation() {
        val outAnimation = AnimationUtils.loadAnimation(context, R.anim.video_gift_out)
        // fillAfter holds the view in its exited state until the next enter animation starts.
        outAnimation.fillAfter = true
        outAnimation.startOffset = 300L
        outAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                val list = users ?: emptyList()
                // Example: with 3 users and index 2, the increment gives 3, which wraps to 0. An
                // empty or null list also resets to 0, and showNextUser then returns without
                // animating.
                if (++currentIndex >= list.size) {
                    currentIndex = 0
                }

                showNextUser()
            }

            override fun onAnimationRepeat(p0: Animation?) {

            }
        })

        startAnimation(outAnimation)
    }

    private fun openDetailPage(studyCourse: VideoExtInfo, view: View) {
        // Recorded on every tap, before the login check can return early.
        StatisticsHelper.recordAction("app55", "tiezi_video_detail_page")

        if (LoginChecker.instance.checkLoginAndPrompt(view.context)) {
            return
        }

        val url = studyCourse.h5Url
        // Nothing opens when h5Url is null or empty.
        if (!url.isNullOrEmpty()) {
            val webBuilder = WebPageBuilder()
            webBuilder.setUrl(studyCourse.h5Url ?: "").navigate()
        }
    }

    private fun playEnterAnimation() {
        val enterAnimation = loadEnterAnimation()
        enterAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}

            override fun onAnimationEnd(p0: Animation?) {
                // Posted on the binding root, so the exit animation begins delayMillis (3000 ms)
                // after the enter animation ends.
                binding.root.postDelayed({
                    playExitAnimation()
                }, delayMillis)
            }

            override fun onAnimationRepeat(p0: Animation?) {}
        })
        startAnimation(enterAnimation)
    }

    fun showNextUser() {
        val users = users
        // Returns before indexing when setData has not supplied users or the list is empty.
        if (users.isNullOrEmpty()) return
        val user = users[currentIndex]
        binding.ivAvatar.setImageURI(user.avatar ?: "")
        binding.tvName.text = user.name
        playEnterAnimation()
    }

    fun setCallback(animationEnd: () -> Unit) {
        this.animationEndCallback = animationEnd
    }

    @SuppressLint("SetTextI18n")
    fun setData(data: VideoExtInfo) {
        users = data.studyCourseStudentList
        binding.tvText.text = data.text ?: ""
        binding.layoutDetail.setOnClickListener {
            openDetailPage(data, it)
        }
    }
}
