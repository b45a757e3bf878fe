/*
 * Shows one top-anchored step of the learning guide for the course card, set up by a GuideType
 * read from its arguments. The type sets how far down the card sits and what the main button does:
 * for GUIDE3 it opens GuideViewCourseListDialog as a further step, for any other type it ends the
 * guide. Each ending path writes the same per-user completion flag, logs a tracking event chosen
 * by the type, and dismisses. GuideViewCourseTypeDialog opens this dialog and passes it the type
 * it was given.
 */
package com.zenvetia.dailystudy.learn.guideview

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.userinfo.CacheStore
import app.userinfo.UserManager
import com.zenvetia.appblogic.databinding.DialogGuideviewCourseBinding
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.EventTracker
import com.zenvetia.calligraphy.utils.showDialog
import app.res.StyleIds

class GuideViewCourseDialog : CustomSizeGravityDialog(
    dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT,
    dialogGravity = Gravity.TOP,
    outsideCancelable = false,
    customDialogStyle = StyleIds.GuideViewLearnDialogStyle
) {
    private lateinit var binding: DialogGuideviewCourseBinding

    /**
     * Read once, on first access. A missing argument, or a value that is not a GuideType, falls
     * back to NONE. NONE skips every tracking branch below but can still end the guide.
     */
    private val learnGuideType by lazy { (arguments?.getSerializable("bundleData") as? GuideType) ?: GuideType.NONE }

    companion object Factory {
        /**
         * The type is stored in the arguments Bundle under the key that learnGuideType reads, so
         * it is restored if the system recreates the fragment.
         */
        fun newInstance(learnGuideType: GuideType) = GuideViewCourseDialog().apply {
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
        binding = DialogGuideviewCourseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The cast needs the container's parent to be a ConstraintLayout. The margin is changed on
        // the params object and then assigned back so the view lays itself out again.
        val layoutParams = binding.guideContainer.layoutParams as ConstraintLayout.LayoutParams
        // GUIDE3 puts the card 154 dp from the top and every other type uses 214 dp. The converted
        // value goes through toInt, which drops any fraction.
        layoutParams.topMargin = if (learnGuideType == GuideType.GUIDE3) {
            DensityUtils.dpToPx(context, 154f)
        } else {
            DensityUtils.dpToPx(context, 214f)
        }.toInt()
        binding.guideContainer.layoutParams = layoutParams
        // The got-it listener is attached for every type, but that button is only visible for
        // GUIDE3, where the action button becomes the step forward.
        binding.gotit.setOnClickListener { onGotItClick(it) }
        if (learnGuideType == GuideType.GUIDE3) {
            binding.gotit.visibility = View.VISIBLE
            binding.actionButton.text = "下一步"
            binding.actionButton.setOnClickListener { onNextClick(it) }
        } else {
            binding.gotit.visibility = View.GONE
            binding.actionButton.text = "知道了"
            binding.actionButton.setOnClickListener { onDismissClick(it) }
        }
    }

    /**
     * Marks the guide as done for the current user id, logs the click-know event for the type,
     * then closes. NONE logs nothing.
     */
    private fun onGotItClick(view: View) {
        AndroidUtils.preventDoubleClick(view)
        CacheStore.putBoolean("home_learn_guide_flag_${UserManager.getInstance().getUserId()}", true)
        when (learnGuideType) {
            GuideType.GUIDE1 -> EventTracker.recordAction("click_know_2", "round_studypage", "课程卡片")
            GuideType.GUIDE2 -> EventTracker.recordAction("click_know_3", "new_round_studypage", "课程卡片")
            GuideType.GUIDE3 -> EventTracker.recordAction("click_know_5", "round_studypage_detail", "课程卡片")
            else -> {}
        }

        dismissAllowingStateLoss()
    }

    /**
     * Does the same work as onGotItClick. It is reached from the action button when the type is
     * not GUIDE3.
     */
    private fun onDismissClick(view: View) {
        AndroidUtils.preventDoubleClick(view)
        CacheStore.putBoolean("home_learn_guide_flag_${UserManager.getInstance().getUserId()}", true)
        when (learnGuideType) {
            GuideType.GUIDE1 -> EventTracker.recordAction("click_know_2", "round_studypage", "课程卡片")
            GuideType.GUIDE2 -> EventTracker.recordAction("click_know_3", "new_round_studypage", "课程卡片")
            GuideType.GUIDE3 -> EventTracker.recordAction("click_know_5", "round_studypage_detail", "课程卡片")
            else -> {}
        }
        dismissAllowingStateLoss()
    }

    /**
     * Shows the list step through the parent manager, so it lives beside this dialog and outlasts
     * its dismissal. This path writes no completion flag and leaves that to the list dialog.
     */
    private fun onNextClick(view: View) {
        AndroidUtils.preventDoubleClick(view)
        val dialog = GuideViewCourseListDialog.newInstance()
        dialog.showDialog(parentFragmentManager, "GuideViewCourseListDialog")
        EventTracker.recordAction("click_next_5", "round_studypage_detail", "课程卡片")
        dismissAllowingStateLoss()
    }
}
