/*
 * Shows the bottom-anchored first step of the learning guide over the home screen. Its got-it
 * button ends the guide and asks HomeActivity to show the daily check-in. Its next button switches
 * the home screen to the learn tab and signals this through an activity-scoped GuideViewModel.
 */
package com.zenvetia.dailystudy.learn.guideview

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import app.userinfo.AppPreferences
import app.userinfo.CacheStore
import app.userinfo.UserManager
import com.zenvetia.appblogic.databinding.DialogGuideviewLearnBinding
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.EventTracker
import com.zenvetia.dailystudy.HomeActivity
import tab.CourseType
import app.res.StyleIds

class GuideViewLearnDialog : CustomSizeGravityDialog(
    dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT,
    dialogGravity = Gravity.BOTTOM,
    outsideCancelable = false,
    customDialogStyle = StyleIds.GuideViewLearnDialogStyle
) {

    private lateinit var binding: DialogGuideviewLearnBinding
    /**
     * Scoped to the activity, so the learnTab value set here is shared with other fragments of
     * that activity. It is created lazily, only when next is clicked, and the dialog must still be
     * attached at that moment.
     */
    private val viewModel: GuideViewModel by lazy {
        ViewModelProvider(requireActivity()).get(GuideViewModel::class.java)
    }

    companion object Factory {
        fun newInstance() = GuideViewLearnDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogGuideviewLearnBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // INVISIBLE keeps an optional tab's slot in the layout and GONE removes it. The other
        // items therefore shift only when that entry is turned off.
        binding.contactTab.root.visibility = if (AppPreferences.contactEnabled.get()) View.INVISIBLE else View.GONE
        binding.mallTab.root.visibility = if (AppPreferences.showMallEntry.get()) View.INVISIBLE else View.GONE
        binding.gotItButton.setOnClickListener { onGotItClick(it) }
        binding.nextButton.setOnClickListener { onNextClick(it) }
    }

    /**
     * Dismisses first and then calls into the host. The as? cast turns the call into a no-op when
     * the host is not a HomeActivity.
     */
    private fun onGotItClick(view: View) {
        AndroidUtils.preventDoubleClick(view)
        CacheStore.putBoolean("home_learn_guide_flag_${UserManager.getInstance().getUserId()}", true)
        EventTracker.recordAction("click_know_1", "APP", "学习tab")
        dismissAllowingStateLoss()
        (activity as? HomeActivity)?.showDailyCheckIn()
    }

    private fun onNextClick(view: View) {
        AndroidUtils.preventDoubleClick(view)
        // The target index is the ordinal of CourseType.LEARN, so reordering that enum changes
        // which tab opens.
        ARouter.getInstance().build("/app/HomeActivity")
            .withBoolean("isSwitchTab", true)
            .withInt("targetIndex", CourseType.LEARN.ordinal)
            .navigation(context)
        // Unlike the got-it path, this one writes no completion flag. It only sets learnTab so
        // that anything observing the shared ViewModel can react.
        viewModel.learnTab.value = true
        EventTracker.recordAction("click_next_1", "APP", "学习tab")
        dismissAllowingStateLoss()
    }
}
