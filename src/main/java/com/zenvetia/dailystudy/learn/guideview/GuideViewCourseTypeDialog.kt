/*
 * Shows the class-type step of the top-anchored learning guide, set up by a GuideType passed in
 * its arguments. The type sets how far down the highlighted area sits and which tracking events
 * the buttons log. The got-it button ends the guide by writing the per-user completion flag and
 * dismissing. The next button passes the same type on to GuideViewCourseDialog, the following
 * step. A hint view swings from side to side while the dialog is resumed.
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
import androidx.constraintlayout.widget.ConstraintLayout
import app.userinfo.CacheStore
import app.userinfo.UserManager
import com.zenvetia.appblogic.databinding.DialogGuideviewCourseTypeBinding
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.EventTracker
import com.zenvetia.calligraphy.utils.showDialog
import app.res.StyleIds

class GuideViewCourseTypeDialog : CustomSizeGravityDialog(
    dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT,
    dialogGravity = Gravity.TOP,
    outsideCancelable = false,
    customDialogStyle = StyleIds.GuideViewLearnDialogStyle
) {
    private lateinit var binding: DialogGuideviewCourseTypeBinding
    /**
     * Read lazily from the arguments. A missing or wrong-typed value becomes NONE, which logs no
     * events, but both buttons still work.
     */
    private val learnGuideType by lazy { (arguments?.getSerializable("bundleData") as? GuideType) ?: GuideType.NONE }

    companion object Factory {
        /**
         * Stores the type in the arguments so it survives the system recreating the fragment.
         */
        fun newInstance(learnGuideType: GuideType) = GuideViewCourseTypeDialog().apply {
            arguments = Bundle().apply {
                putSerializable("bundleData", learnGuideType)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogGuideviewCourseTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Needs a ConstraintLayout as the container's parent. GUIDE3 uses a 104 dp top margin and
        // other types use 153 dp. Assigning the params back makes the change take effect.
        val layoutParams = binding.guideContainer.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = if (learnGuideType == GuideType.GUIDE3) {
            DensityUtils.dpToPx(context, 104f)
        } else {
            DensityUtils.dpToPx(context, 153f)
        }.toInt()
        binding.guideContainer.layoutParams = layoutParams
        binding.gotItButton.setOnClickListener { onGotItClick(it) }
        binding.nextButton.setOnClickListener { onNextClick(it) }
    }

    /**
     * Ends the whole guide at this step. The flag key is the same one the later steps write, so
     * skipping them still counts as finished.
     */
    private fun onGotItClick(view: View) {
        AndroidUtils.preventDoubleClick(view)
        CacheStore.putBoolean("home_learn_guide_flag_${UserManager.getInstance().getUserId()}", true)
        when (learnGuideType) {
            GuideType.GUIDE1 -> {
                EventTracker.recordAction("click_know_2", "round_studypage", "切班级类型")
            }
            GuideType.GUIDE2 -> {
                EventTracker.recordAction("click_know_3", "new_round_studypage", "切班级类型")
            }
            GuideType.GUIDE3 -> {
                EventTracker.recordAction("click_know_5", "round_studypage_detail", "切班级类型")
            }
            else -> {}
        }
        dismissAllowingStateLoss()
    }

    /**
     * The next dialog is shown through the parent manager before this one dismisses. It gets the
     * same type, so its offset and its events match this step. No completion flag is written on
     * this path.
     */
    private fun onNextClick(view: View) {
        AndroidUtils.preventDoubleClick(view)
        val dialog = GuideViewCourseDialog.newInstance(learnGuideType)
        dialog.showDialog(parentFragmentManager, "GuideViewCourseDialog")
        when (learnGuideType) {
            GuideType.GUIDE1 -> {
                EventTracker.recordAction("click_next_2", "round_studypage", "切班级类型")
            }
            GuideType.GUIDE2 -> {
                EventTracker.recordAction("click_next_3", "new_round_studypage", "切班级类型")
            }
            GuideType.GUIDE3 -> {
                EventTracker.recordAction("click_next_5", "round_studypage_detail", "切班级类型")
            }
            else -> {}
        }
        dismissAllowingStateLoss()
    }

    /**
     * Follows the same pattern as the list step but moves sideways: the hint slides from 15 px
     * left to 15 px right in 500 ms, reverses, and loops until cleared. stopAnimation runs first
     * to reset any animation already running.
     */
    private fun startAnimation() {
        stopAnimation()
        val animation = TranslateAnimation(
            Animation.ABSOLUTE, -15f,
            Animation.ABSOLUTE, 15f,
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f
        )
        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        animation.duration = 500

        binding.slideHint.startAnimation(animation)
    }

    private fun stopAnimation() {
        binding.slideHint.clearAnimation()
    }

    /**
     * Stops the looping animation when the dialog leaves the foreground, and onResume starts it
     * again.
     */
    override fun onPause() {
        super.onPause()
        stopAnimation()
    }

    override fun onResume() {
        super.onResume()
        startAnimation()
    }
}
