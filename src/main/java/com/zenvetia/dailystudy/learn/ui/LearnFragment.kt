/*
 * Hosts the learning home tab: a ViewPager of course sections with a tab indicator, a subscription
 * banner, a complaint entry and guide dialogs. onViewCreated registers observers first, then sets
 * up the plain views, then builds the tabs. When isZhouyiApp is true, the tab set is chosen
 * asynchronously from hasFormalCourse, keeping today plus either formal or trial, and it is
 * rebuilt whenever the round-id LiveData fires. A tab request that arrives before the pager exists
 * is kept in toPositionFragment and applied once setupViewPager finishes. The subscribe flow
 * chains two dialogs and may register a broadcast receiver, which onDestroyView unregisters.
 */
package com.zenvetia.dailystudy.learn.ui

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zenvetia.appblogic.databinding.LearnFragmentBinding
import com.zenvetia.calligraphy.CommonConfigManager
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.MarketGuideHelper
import com.zenvetia.calligraphy.base.OnPageChangeSelectListener
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.CommonDialogFragment
import com.zenvetia.core.utils.FreeStudyBroadcastReceiver
import com.zenvetia.dailystudy.HomeTabFragment
import com.zenvetia.dailystudy.learn.adapter.LearnMainVpAdapter
import com.zenvetia.dailystudy.learn.guideview.GuideType
import com.zenvetia.dailystudy.learn.guideview.GuideViewClassType2Dialog
import com.zenvetia.dailystudy.learn.guideview.GuideViewClassTypeDialog
import com.zenvetia.dailystudy.learn.guideview.GuideViewCourseTypeDialog
import com.zenvetia.dailystudy.learn.guideview.GuideViewModel
import com.zenvetia.dailystudy.learn.vm.LearnViewModel
import com.zenvetia.dailystudy.usercenter.ui.main.mine.MineMenuItem
import com.zenvetia.dailystudy.usercenter.ui.userinfo.PersonInfoModel
import customtab.TabIndicatorBinder
import app.userinfo.AppPreferences
import app.userinfo.CacheStore as LocalSettings
import app.common.ToastUtils
import app.common.UserUtils
import app.res.LayoutIds
import app.res.StringResources
import app.resources3.LearnStringRes
import web.WebPageBuilder
import kotlinx.coroutines.launch

/**
 * Suppresses the lint warning for the full notifyDataSetChanged call made in refreshMainTabs.
 */
@SuppressLint("NotifyDataSetChanged")
class LearnFragment : HomeTabFragment(LayoutIds.learn_fragment) {

    /**
     * Public and lateinit, so selectTab checks isInitialized before touching it, because callers
     * can reach selectTab before onCreateView runs.
     */
    lateinit var mViewBinding: LearnFragmentBinding

    private var mainVpAdapter: LearnMainVpAdapter? = null
    /**
     * Holds the last guide dialog shown, so that a new guide event does not stack a second guide
     * on top of one still showing.
     */
    private var currentDialog: DialogFragment? = null

    /**
     * The value stored under this key is the pager position, not the tab id, so it only means the
     * same tab while the tab subset is unchanged.
     */
    private val tabSelectKey = "userHomeTabSelect"

    /**
     * Each pair is a label and a fixed tab id (0 today, 1 formal, 2 trial, 3 public). selectTab
     * and toPositionFragment use ids, while pager positions depend on which subset is shown.
     * Labels are read from the application context when the fragment is constructed.
     */
    private val mainTabs = listOf(
        Pair(AppContextHolder.getContext().getString(StringResources.today_txt), 0),
        Pair(AppContextHolder.getContext().getString(LearnStringRes.formal_txt), 1),
        Pair(AppContextHolder.getContext().getString(LearnStringRes.trail_text), 2),
        Pair(AppContextHolder.getContext().getString(LearnStringRes.public_text), 3)
    )

    private val learnViewModel by viewModels<LearnViewModel>()
    /**
     * Scoped to this fragment and created lazily. Both the broadcast receiver and the bind-result
     * observer use this same instance.
     */
    val personInfoModel by lazy {
        ViewModelProvider(this).get(PersonInfoModel::class.java)
    }
    private val todayCourseListViewModel by activityViewModels<TodayCourseListViewModel>()

    /**
     * Forwards only a non-null code to updateFreeStudy and ignores null. It is registered only
     * from the bind dialog's confirm action.
     */
    private val freeStudyReceiver =
        FreeStudyBroadcastReceiver(object : FreeStudyBroadcastReceiver.Callback {
            override fun onReceive(code: String?) {
                code?.apply {
                    personInfoModel.updateFreeStudy(this)
                }
            }
        })

    /**
     * Scoped to the activity, so guide events posted by other fragments of the same activity reach
     * this observer.
     */
    private val guideViewModel by lazy {
        ViewModelProvider(requireActivity()).get(GuideViewModel::class.java)
    }

    /**
     * Tab id to show whenever the pager is built or rebuilt. It defaults to 1, the formal tab.
     */
    private var toPositionFragment: Int = 1
    private var selectedPositionIndex: Int = -1

    /**
     * Stores non-negative arguments for later use, then returns if there is nothing to show yet.
     * It maps the tab id to a pager position with indexOfFirst; a missing id (-1) or a null
     * adapter both give position 0. Example: with tabs [today(0), trial(2)], selectTab(2) moves to
     * position 1, while selectTab(1) finds nothing and falls back to position 0, today.
     */
    fun selectTab(position: Int, index: Int = -1) {
        if (position >= 0) toPositionFragment = position
        if (index >= 0) selectedPositionIndex = index
        if (position == -1) return
        if (!this::mViewBinding.isInitialized || !isAdded) return

        val indexOfFirst = mainVpAdapter?.tabs?.indexOfFirst {
            it.second == position
        } ?: 0

        val positionIndex = if (indexOfFirst >= 0) indexOfFirst else 0
        mViewBinding.learnViewPager.setCurrentItem(positionIndex, true)
        mViewBinding.learnMagicIndicator.selectTab(positionIndex)

        // The class index is handed to the adapter's currentFragment only when that fragment has
        // the expected type. Otherwise the safe cast yields null and nothing happens.
        when (position) {
            2 -> {
                if (index > -1) {
                    (mainVpAdapter?.currentFragment as? TrailCourseFragment)?.saveSelectedClass(index)
                }
            }
            3 -> {
                (mainVpAdapter?.currentFragment as? PublicClassFragmentNew)?.saveDefaultClassId(index)
            }
        }
    }

    /**
     * An offscreen limit of 2 keeps up to two pages alive on each side, so with four tabs every
     * page stays loaded. The indicator is bound after the adapter is set, and the pending tab is
     * applied last.
     */
    private fun setupViewPager(mainTabs: ArrayList<Pair<String, Int>>) {
        mainVpAdapter = LearnMainVpAdapter(childFragmentManager, mainTabs)
        mViewBinding.learnViewPager.adapter = mainVpAdapter
        mViewBinding.learnViewPager.offscreenPageLimit = 2
        mViewBinding.learnViewPager.addOnPageChangeListener(object : OnPageChangeSelectListener() {
            override fun onPageSelected(position: Int) {
                LocalSettings.saveTabPosition(tabSelectKey, mViewBinding.learnViewPager.currentItem)
            }
        })
        TabIndicatorBinder.bindTabs(
            requireContext(),
            mViewBinding.learnMagicIndicator,
            mViewBinding.learnViewPager,
            mainVpAdapter!!.tabs
        )
        selectTab(toPositionFragment)
    }

    /**
     * Does nothing before setupViewPager has created the adapter, or when the new list equals the
     * current one. Pair equality compares both label and id, so an unchanged subset skips the
     * rebind and reselect.
     */
    private fun refreshMainTabs(newTabs: ArrayList<Pair<String, Int>>) {
        val adapter = mainVpAdapter ?: return
        val isSameTabs = newTabs == adapter.tabs
        if (!isSameTabs) {
            adapter.replaceTabs(newTabs)
            TabIndicatorBinder.bindTabs(
                requireContext(),
                mViewBinding.learnMagicIndicator,
                mViewBinding.learnViewPager,
                adapter.tabs
            )
            adapter.notifyDataSetChanged()

            selectTab(toPositionFragment)
        }
    }

    /**
     * The completion layout is shown only when the config allows it, and a tap opens the complaint
     * page.
     */
    private fun initView() {
        CommonUtils.setVisible(
            mViewBinding.learnCompletionLlyt,
            CommonConfigManager.isLearnCompletionVisible()
        )
        mViewBinding.learnCompletionLlyt.setOnClickListener {
            onComplaintClick(it)
        }
    }

    /**
     * Re-runs handleSubscribeWx, for example after WeChat binding is confirmed.
     */
    private fun refreshLearnData() {
        learnViewModel.handleSubscribeWx()
    }

    /**
     * On the Zhouyi app a logged-out user never queries courses, so hasFormalCourse stays false
     * and the tabs are today and trial. Only the default id 1 is remapped; any other requested id
     * is kept. Example: logged out, id 1 becomes 2, tabs are [today, trial], and selectTab(2)
     * shows position 1. Other apps get all four tabs, and the id is reset to 1, which overrides
     * any earlier selectTab.
     */
    private fun initMainTabView() {
        if (AppConfig.isZhouyiApp()) {
            // Runs in the fragment's lifecycleScope, not the view's, because hasFormalCourse
            // suspends before the pager can be built.
            lifecycleScope.launch {
                var hasFormalCourse = false
                if (AppPreferences.getLoginStatus().isLogin()) {
                    hasFormalCourse = learnViewModel.hasFormalCourse()
                }
                // Without a formal course the trial tab is shown instead
                if (toPositionFragment == 1) {
                    toPositionFragment = if (hasFormalCourse) 1 else 2
                }
                setupViewPager(
                    if (hasFormalCourse) arrayListOf(mainTabs[0], mainTabs[1])
                    else arrayListOf(mainTabs[0], mainTabs[2])
                )
            }
        } else {
            toPositionFragment = 1
            setupViewPager(ArrayList(mainTabs))
        }
    }

    /**
     * Opens a web page with the configured complaint URL, titled with the COMPLAINT menu value.
     */
    private fun onComplaintClick(view: View) {
        WebPageBuilder()
            .setUrl(CommonConfigManager.getComplaintUrl())
            .setTitle(MineMenuItem.COMPLAINT.value)
            .navigate()
    }

    private fun registerListeners() {
        // The banner is hidden only when the status is true and is shown for false.
        learnViewModel.getSubscribeStatus().observe(viewLifecycleOwner) {
            mViewBinding.learnSubscribeLayout.root.visibility = if (it) View.GONE else View.VISIBLE
        }
        mViewBinding.learnSubscribeLayout.subscribeClose.setOnClickListener {
            mViewBinding.learnSubscribeLayout.root.visibility = View.GONE
        }
        // On confirm, the subscribe dialog closes. A user with WeChat already bound gets a refresh
        // straight away; otherwise a bind prompt is shown.
        mViewBinding.learnSubscribeLayout.subscribeBtn.setOnClickListener {
            val subscribeDialog = LearnSubscribeDialog()
            subscribeDialog.setCallbacks({
                subscribeDialog.dismissAllowingStateLoss()
                if (UserUtils.isWechatBound(requireContext())) {
                    refreshLearnData()
                } else {
                    val bindDialog = CommonDialogFragment.newInstance(
                        getString(LearnStringRes.tips),
                        getString(StringResources.al_bind_wx_dialog_content),
                        getString(StringResources.al_bind_now)
                    )
                    // Only a true bind result acts, by refreshing the data and dismissing the bind
                    // dialog; false is ignored.
                    personInfoModel.bindResult.observe(viewLifecycleOwner) {
                        if (it) {
                            refreshLearnData()
                            bindDialog.dismissAllowingStateLoss()
                            return@observe
                        }
                    }
                    // Confirm registers the receiver for the WeChat login action as not exported,
                    // shows a toast and closes the dialog. Cancel only closes it.
                    bindDialog.setCallbacks(
                        confirm = {
                            val intentFilter = IntentFilter()
                            intentFilter.addAction("com.freestudy.app.ACTION_WE_CHAT_LOGIN")
                            ContextCompat.registerReceiver(
                                requireContext(),
                                freeStudyReceiver,
                                intentFilter,
                                ContextCompat.RECEIVER_NOT_EXPORTED
                            )
                            ToastUtils.show(
                                requireContext(),
                                getString(StringResources.wx_app_not_installed_tips)
                            )
                            bindDialog.dismissAllowingStateLoss()
                        },
                        cancel = {
                            bindDialog.dismissAllowingStateLoss()
                        }
                    )
                    CommonUtils.showDialogIfNotShowing(bindDialog, childFragmentManager)
                }
            })
            CommonUtils.showDialogIfNotShowing(subscribeDialog, childFragmentManager)
        }

        // Acts only on a true event while no earlier guide dialog is showing, and ignores type
        // NONE. It first switches to tab id 1, then shows the dialog that matches the guide type
        // under a fixed tag and remembers it in currentDialog.
        guideViewModel.guideDialogEvent.observe(viewLifecycleOwner) {
            if (it == true && currentDialog?.let { it1 -> CommonUtils.isDialogShowing(it1) } != true) {
                if (guideViewModel.guideType.value == GuideType.NONE) return@observe
                selectTab(1)
                when (guideViewModel.guideType.value) {
                    GuideType.GUIDE1 -> {
                        val guideViewClassTypeDialog =
                            GuideViewClassTypeDialog.newInstance(GuideType.GUIDE1)
                        CommonUtils.showDialog(
                            guideViewClassTypeDialog,
                            childFragmentManager,
                            "GuideViewClassTypeDialog"
                        )
                        currentDialog = guideViewClassTypeDialog
                    }

                    GuideType.GUIDE2 -> {
                        val guideViewCourseListDialog =
                            GuideViewCourseTypeDialog.newInstance(GuideType.GUIDE2)
                        CommonUtils.showDialog(
                            guideViewCourseListDialog,
                            childFragmentManager,
                            "GuideViewCourseListDialog"
                        )
                        currentDialog = guideViewCourseListDialog
                    }

                    GuideType.GUIDE3 -> {
                        val guideViewClassType2Dialog =
                            GuideViewClassType2Dialog.newInstance(GuideType.GUIDE3)
                        CommonUtils.showDialog(
                            guideViewClassType2Dialog,
                            childFragmentManager,
                            "GuideViewClassType2Dialog"
                        )
                        currentDialog = guideViewClassType2Dialog
                    }

                    else -> {}
                }
            }
        }

        // Applies only on Zhouyi while logged in, and only for a non-null value. It re-checks for
        // a formal course and reads the current tab id from the pager position, falling back to 0.
        // Example: tabs [today, trial] at position 1 give id 2; if a course now exists, the id
        // becomes 1, the tabs become [today, formal], and refreshMainTabs selects position 1. On
        // today, the id stays 0.
        todayCourseListViewModel.getRoundIdLiveData().observe(viewLifecycleOwner) { position ->
            if (AppConfig.isZhouyiApp() && AppPreferences.getLoginStatus().isLogin()) {
                if (position != null) {
                    lifecycleScope.launch {
                        val hasCourse = learnViewModel.hasFormalCourse()
                        val currentPosition =
                            mainVpAdapter?.tabs?.getOrNull(mViewBinding.learnViewPager.currentItem)?.second
                                ?: 0
                        toPositionFragment = if (currentPosition == 2) {
                            if (hasCourse) 1 else 2
                        } else {
                            currentPosition
                        }
                        refreshMainTabs(
                            if (hasCourse) arrayListOf(mainTabs[0], mainTabs[1])
                            else arrayListOf(mainTabs[0], mainTabs[2])
                        )
                    }
                }
            }
        }
    }

    /**
     * Inflates the binding here so that selectTab's isInitialized check becomes true from this
     * point on.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = LearnFragmentBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val context = requireContext()
        // The receiver is registered only after a bind confirm, so unregistering can throw
        // IllegalArgumentException. runCatching swallows that case.
        runCatching {
            context.unregisterReceiver(freeStudyReceiver)
        }
    }

    /**
     * Records a page statistic, then reloads the subscribe status only when the user is logged in,
     * the feature is enabled and the status is not already known to be true. The market guide
     * check runs on every resume.
     */
    override fun onResume() {
        super.onResume()
        StatisticsHelper.recordAction("click_stydu_page", "homepage")
        if (AppPreferences.getLoginStatus().isLogin() && AppConfig.isLearnPageWxSubscribe() && learnViewModel.getSubscribeStatus().value != true) {
            learnViewModel.loadSubscribeStatus()
        }
        MarketGuideHelper.showGuideIfNeeded(childFragmentManager)
    }

    /**
     * Observers are registered before the tabs are built, so a guide or round-id event that
     * arrives early can already call selectTab. selectTab then only stores the requested id until
     * the pager exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerListeners()
        initView()
        initMainTabView()
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads everything it needs from shared config and view
         * models.
         */
        fun newInstance(): LearnFragment {
            return LearnFragment()
        }
    }

}
