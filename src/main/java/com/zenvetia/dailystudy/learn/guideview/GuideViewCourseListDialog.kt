/*
 * Shows the last top-anchored step of the guide, with a hint view that bobs up and down while the
 * dialog is resumed. Its single button writes the per-user guide completion flag, logs a tracking
 * event and dismisses.
 */
package com.zenvetia.dailystudy.learn.guideview

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import app.userinfo.CacheStore
import app.userinfo.UserManager
import com.zenvetia.appblogic.databinding.DialogGuideviewCourseListBinding
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.EventTracker
import app.res.StyleIds

class GuideViewCourseListDialog : CustomSizeGravityDialog(
    dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT,
    dialogGravity = Gravity.TOP,
    outsideCancelable = false,
    customDialogStyle = StyleIds.GuideViewLearnDialogStyle
) {
    private lateinit var binding: DialogGuideviewCourseListBinding

    /**
     * Takes no type. In the shown flow it is only opened from the GUIDE3 branch of
     * GuideViewCourseDialog.
     */
    companion object Factory {
        fun newInstance() = GuideViewCourseListDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogGuideviewCourseListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.gotItButton.setOnClickListener { onGotItClick(it) }
    }

    /**
     * Uses the same flag key as the other guide dialogs, so finishing here marks the whole guide
     * as seen for this user id.
     */
    private fun onGotItClick(view: View) {
        AndroidUtils.preventDoubleClick(view)
        CacheStore.putBoolean("home_learn_guide_flag_${UserManager.getInstance().getUserId()}", true)
        EventTracker.recordAction("click_know_5", "round_studypage_detail", "上下滑动")
        dismissAllowingStateLoss()
    }

    /**
     * Clears any running animation first so each resume starts clean. The hint moves from 15 px
     * above its place to 15 px below in 500 ms, and REVERSE plays it back. One full swing takes
     * 1000 ms and repeats until it is cleared.
     */
    private fun startSlideAnimation() {
        stopAnimation()
        val slideAnimation = TranslateAnimation(
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, -15f,
            Animation.ABSOLUTE, 15f
        )
        slideAnimation.interpolator = AccelerateDecelerateInterpolator()
        slideAnimation.repeatCount = Animation.INFINITE
        slideAnimation.repeatMode = Animation.REVERSE
        slideAnimation.duration = 500

        binding.slideHint.startAnimation(slideAnimation)
    }

    private fun stopAnimation() {
        binding.slideHint.clearAnimation()
    }

    /**
     * Paired with onResume so the endless animation runs only while the dialog is in the
     * foreground. onResume comes after onViewCreated, so binding is already set.
     */
    override fun onPause() {
        super.onPause()
        stopAnimation()
    }

    override fun onResume() {
        super.onResume()
        startSlideAnimation()
    }
}
