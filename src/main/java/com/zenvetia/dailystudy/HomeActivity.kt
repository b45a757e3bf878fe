package com.zenvetia.dailystudy

import app.common.UserUtils as AccountUtils
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.data.model.StatusCode
import callback.JsonCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.zenvetia.appblogic.databinding.HomeActivityBinding
import com.zenvetia.appblogic.databinding.ItemMainTabBinding
import com.zenvetia.calligraphy.CommonConfigManager
import com.zenvetia.calligraphy.LoginNavigator2
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AuthBroadcastActions
import com.zenvetia.calligraphy.base.BaseNeedLoginActivity
import com.zenvetia.calligraphy.base.ad.AdDialogFragment
import com.zenvetia.calligraphy.base.ad.ADDialogHelper as AdDialogHelper
import com.zenvetia.calligraphy.base.ad.AdDialogListener
import com.zenvetia.calligraphy.base.ad.ADWrap as AdWrap
import com.zenvetia.calligraphy.ui.bbs.advertise.ADView
import com.zenvetia.calligraphy.ui.bbs.advertise.AdPosition
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import com.zenvetia.calligraphy.ui.bbs.checkin.DailyCheckInDialog
import com.zenvetia.calligraphy.ui.bbs.interest.UserInterestSelectActivity
import com.zenvetia.calligraphy.ui.bbs.interest.UserInterestViewModel
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.calligraphy.utils.version.AppVersionChecker
import com.zenvetia.dailystudy.learn.guideview.GuideType
import com.zenvetia.dailystudy.learn.guideview.GuideViewLearnDialog
import com.zenvetia.dailystudy.learn.guideview.GuideViewModel
import com.zenvetia.dailystudy.learn.ui.LearnFragment
import com.zenvetia.dailystudy.learn.ui.LiveRemindDialog
import com.zenvetia.dailystudy.learn.ui.VipBenefitGiftDialog
import com.zenvetia.dailystudy.usercenter.homepage.ZenvetiaProtocolActivity
import com.zenvetia.dailystudy.usercenter.ui.main.MainPagerAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindFragment
import com.zenvetia.dailystudy.usercenter.ui.main.mine.IntegralMallActivity
import com.zenvetia.dailystudy.usercenter.ui.myorder.UnPaidCourseOrderDialog
import com.zenvetia.dailystudy.usercenter.ui.userinfo.AccountInfoViewModel
import com.zenvetia.dailystudy.utils.HomeADHelper
import com.zenvetia.im.ImEventListener
import com.zenvetia.im.service.IMManager
import com.zenvetia.mall.wdcloud.WDCloudMallActivity
import com.tencent.qcloud.tuicore.TUILogin
import config.UrlConfig
import http.HttpClient
import kotlinx.coroutines.launch
import okhttp3.Call
import org.json.JSONObject
import app.userinfo.AppPreferences
import app.userinfo.CacheStore as AppStore
import app.userinfo.CacheStore
import app.userinfo.UserManager as UserPreferences
import report.ADCallBackUtils
import app.res.ViewIds
import com.zenvetia.calligraphy.LoginNavigator as LoginRouter
import web.WebPageBuilder as WebRouter
import store.DataStore
import tab.CourseType
import java.text.SimpleDateFormat

@Route(path = "/app/HomeActivity")
class HomeActivity : BaseNeedLoginActivity(), AdDialogListener, ImEventListener {

    private val homeViewModel: HomeViewModel by viewModels()
    private val accountInfoViewModel: AccountInfoViewModel by viewModels()
    private val guideViewModel: GuideViewModel by viewModels()
    private val userInterestViewModel: UserInterestViewModel by viewModels()

    private val adManager = AdDialogHelper(this, lifecycleScope)
    private val homeAdHelper = HomeADHelper(this)

    private lateinit var binding: HomeActivityBinding
    private lateinit var pagerAdapter: MainPagerAdapter
    private val tabs = arrayListOf<CourseType>()

    private var liveRemindDialog: LiveRemindDialog? = null
    private var unPaidCourseOrderDialog: UnPaidCourseOrderDialog? = null

    private var learnGuideDialog: GuideViewLearnDialog? = null

    private var hasStarted = false

    private var homeExposureTime = 0L

    private val logoutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            guideViewModel.showLearnGuide.value = false
            // loadUnPaidCourseOrder only loads while this is null, so clearing it lets the next
            // login show the dialog again.
            unPaidCourseOrderDialog = null
        }
    }

    init {
        tabs.add(CourseType.FIND)
        tabs.add(CourseType.LEARN)
        // Read when the activity is constructed, before onCreate.
        if (AppPreferences.contactEnabled.get()) {
            tabs.add(CourseType.ADDRESS_BOOK)
        }
        tabs.add(CourseType.MALL)
        tabs.add(CourseType.MINE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val advertiseDataObject =
            DataStore.instance.getObject("OPEN_SCREEN_JUMP_PARAMETER") as AdvertiseDataObject?
        if (advertiseDataObject != null) {
            ADView.handleAdClick(advertiseDataObject, lifecycleScope, this, this)
            // Removed after use so the open-screen click is handled only once.
            DataStore.instance.remove("OPEN_SCREEN_JUMP_PARAMETER")
        }

        binding = HomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before the deep-link early return, so onDestroy's unregisterReceiver always
        // has a matching registration.
        registerReceiver(logoutReceiver, IntentFilter(AuthBroadcastActions.logoutSuccessAction))
        if (DeepLinkHandler.handleIntent(this, intent)) {
            finish()
            return
        }
        checkAppVersion()
        initViewAndData()

        if (!AppPreferences.showMallEntry.get()) {
            // Must happen before initView, because the adapter, the offscreen limit and the tab
            // views are all built from tabs.
            tabs.remove(CourseType.MALL)
        }

        initView()
        homeAdHelper.registerListener()
        checkLiveRemind()
        if (AppPreferences.loginStatus.get() && AppConfig.isZhouyiApp) {
            homeViewModel.startJointTrailClass()
        }
        lifecycleScope.launch {
            IMManager.loginIM(this@HomeActivity)
        }
    }

    private fun checkAppVersion() {
        try {
            AppVersionChecker.checkVersion(this) {
                AppVersionChecker.showUpdateDialog(this, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initViewAndData() {
        ADCallBackUtils.reportOpenAdExposure(this)
        requestSignAgreementStatus()
        lifecycleScope.launch(KotlinExt.logicDispatcher) {
            if (AppPreferences.loginStatus.get()) {
                CommonConfigManager.fetchConfig(false)
            } else {
                CommonConfigManager.fetchDefaultConfig()
            }
        }
    }

    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleActivityResult(result)
    }

    private var pendingTabIndex = -1

    fun switchToTab(index: CourseType, learnType: Int = -1) {
        // indexOf is -1 for a type not in tabs (hidden MALL or ADDRESS_BOOK), and then the pager
        // stays where it is.
        val currentIndex = tabs.indexOf(index)
        if (currentIndex > -1) {
            binding.viewPager.currentItem = currentIndex
        }
        // The sub-tab goes to whichever fragment is current; the cast skips it when the switch did
        // not land on LEARN.
        if (index == CourseType.LEARN && learnType != -1) {
            (pagerAdapter.currentFragment as? LearnFragment)?.selectTab(learnType)
        }
    }


    private fun postHandleUserInterest() {
        // Runs on the main looper after 300 ms whatever thread calls it.
        Handler(Looper.getMainLooper()).postDelayed({
            handleUserInterest()
        }, 300)
    }


    private fun initView() {
        pagerAdapter = MainPagerAdapter(supportFragmentManager, tabs)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Keeps every tab fragment alive, so getCurrentFragment casts and per-tab state survive
        // tab changes.
        binding.viewPager.offscreenPageLimit = tabs.size
        initTabListeners()

        homeViewModel.getCourseWarn().observe(this) {
            it?.run {
                liveRemindDialog = LiveRemindDialog.newInstance(it)
                liveRemindDialog?.show(supportFragmentManager, "LiveRemindDialog")
            }
        }
        accountInfoViewModel.tokenErrorMessage.observe(this@HomeActivity) {
            LoginNavigator2.navigateToLogin(it, this@HomeActivity, true)
        }

        guideViewModel.learnGuideType.observe(this) {
            val learnGuideType = it
            // Every branch that does not open the guide dialog goes on to the daily check-in.
            if (learnGuideType != GuideType.NONE) {
                if (learnGuideDialog?.let(CommonUtils::isDialogShowing) == true) {
                    showDailyCheckIn()
                } else {
                    // When showLearnGuide is true the guide is treated as already shown, so only
                    // check-in follows.
                    if (guideViewModel.showLearnGuide.value != true) {
                        learnGuideDialog = GuideViewLearnDialog.newInstance()
                        CommonUtils.showDialog(
                            learnGuideDialog!!,
                            supportFragmentManager,
                            "GuideViewLearnDialog"
                        )
                    } else {
                        showDailyCheckIn()
                    }
                }
            } else {
                //没有新手引导 此时需要弹签到
                showDailyCheckIn()
            }
        }

        homeViewModel.getUnpaidOrders().observe(this) {
            val (unPaidCourseOrderBean, fromStatus) = it
            if (unPaidCourseOrderBean != null) {
                if (unPaidCourseOrderDialog != null) {
                    // A dialog is already shown, so no second one is created, but the startup
                    // chain still has to move on when this load came from it.
                    if (fromStatus) {
                        postHandleUserInterest()
                    }
                    return@observe
                }
                // 显示未支付订单弹窗
                val dialog = UnPaidCourseOrderDialog.newInstance(unPaidCourseOrderBean)
                dialog.payAction = {
                    unPaidCourseOrderDialog?.dismissAllowingStateLoss()
                    unPaidCourseOrderDialog = null
                }
                dialog.dismissAction = {
                    if (fromStatus) {
                        postHandleUserInterest()
                    }
                }
                CommonUtils.showDialog(dialog, supportFragmentManager, "UnPaidCourseOrderDialog")
                unPaidCourseOrderDialog = dialog
            } else {
                unPaidCourseOrderDialog?.dismissAllowingStateLoss()
                if (fromStatus) {
                    postHandleUserInterest()
                }
            }
        }

        homeViewModel.getTodayCourseFlag().observe(this) {
            // Switches only when the flag arrives within 1 s of onResume. For example, resumed at
            // 5000 ms elapsed and flag at 5600 ms gives 600, so it switches; at 6200 ms it does
            // not. A value of 0 means onResume has not run yet.
            if (homeExposureTime > 0 && it == true) {
                val time = SystemClock.elapsedRealtime() - homeExposureTime
                if (time < 1000) {
                    switchToTab(CourseType.LEARN, 0)
                }
            }
        }
        homeViewModel.loadTodayCourseList()
    }

    private fun initTabListeners() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabIcon(tab, true)
                checkLiveRemind()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabIcon(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        val size = tabs.size
        for (i in 0..size) {
            val tabAt = binding.tabLayout.getTabAt(i) ?: continue
            val tabBinding = ItemMainTabBinding.inflate(LayoutInflater.from(this))
            tabBinding.itemTabText.setText(tabs[i].title())
            tabBinding.itemTabImg.setImageResource(if (i == 0) tabs[i].selectedIcon() else tabs[i].normalIcon())
            tabAt.customView = tabBinding.root
            // With a cloud mall key set, tapping the MALL tab opens WDCloudMallActivity.
            if (AppConfig.wdCloudMallAppKey.isNotEmpty() && i == tabs.indexOf(CourseType.MALL)) {
                tabBinding.root.setOnClickListener {
                    startActivity(Intent(this, WDCloudMallActivity::class.java))
                }
            }
            if (i == tabs.indexOf(CourseType.ADDRESS_BOOK)) {
                tabBinding.root.setOnClickListener {
                    if (!AccountUtils.isLogin(this)) {
                        // A logged-out user is sent to login and the index is remembered;
                        // onLoginChanged switches to it after login.
                        LoginRouter.navigateToLogin(this)
                        // switch to this tab once the user has logged in
                        pendingTabIndex = i
                    } else {
                        binding.viewPager.currentItem = i
                    }
                }
            }
        }
    }

    private fun updateTabIcon(tab: TabLayout.Tab?, isSelected: Boolean) {
        val imageView = tab?.customView?.findViewById<ImageView>(ViewIds.item_tab_img)
        if (tab != null) {
            imageView?.setImageResource(if (isSelected) tabs[tab.position].selectedIcon() else tabs[tab.position].normalIcon())
        }
    }

    fun updateMineTabMessage(showMessage: Boolean, count: Int) {
        val tabAt = binding.tabLayout.getTabAt(tabs.indexOf(CourseType.MINE)) ?: return
        tabAt.customView?.findViewById<View>(ViewIds.tv_message_count)?.visibility =
            if (showMessage && count <= 0) View.VISIBLE else View.GONE
        tabAt.customView?.findViewById<TextView>(ViewIds.tv_message_num)?.let {
            it.visibility = if (!showMessage || count <= 0) View.GONE else View.VISIBLE
            // 98 shows "98", while 99 and above show "99+".
            it.text = if (count < 99) count.toString() else "99+"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(logoutReceiver)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.getBooleanExtra("isSwitchTab", false) == true) {
            // targetIndex is a CourseType ordinal, not a tab position; switchToTab maps it to the
            // position. An out-of-range value throws ArrayIndexOutOfBoundsException.
            val targetIndex =
                CourseType.values()[intent?.getIntExtra("targetIndex", 0) ?: 0]
            if (targetIndex == CourseType.MALL) {
                // With a cloud mall key set, the mall opens as IntegralMallActivity and the tab is
                // not switched; the deep link is still handled before returning.
                if (AppConfig.wdCloudMallAppKey.isNotEmpty()) {
                    startActivity(Intent(this, IntegralMallActivity::class.java))
                    DeepLinkHandler.handleIntent(this, intent)
                    return
                }
            }
            switchToTab(targetIndex)
            if (targetIndex == CourseType.LEARN) {
                val learnType = intent?.getIntExtra("learnType", 0) ?: 0
                val skuId = intent?.getIntExtra("skuId", -1) ?: -1
                if (learnType == 2 || learnType == 3) (pagerAdapter.currentFragment as? LearnFragment)?.selectTab(
                    learnType, skuId
                )
            }
            if (targetIndex == CourseType.FIND) {
                val skuId = intent?.getIntExtra("skuId", -1) ?: -1
                (pagerAdapter.currentFragment as? FindFragment)?.scrollToSku(skuId)
            }
        }
        DeepLinkHandler.handleIntent(this, intent)
    }

    override fun onBackPressed() {
        // Sends the user to the launcher instead of finishing, so this activity stays in the task.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addCategory(Intent.CATEGORY_HOME)
        startActivity(intent)
    }

    override fun onRestart() {
        super.onRestart()
        // IM login is retried only when TUILogin reports no user logged in.
        if (!TUILogin.isUserLogined()) {
            lifecycleScope.launch {
                IMManager.loginIM(this@HomeActivity)
            }
        }
        // A remembered tab is dropped on restart, so it is used only if onLoginChanged runs before
        // this.
        pendingTabIndex = -1
    }

    override fun onResume() {
        super.onResume()
        homeExposureTime = SystemClock.elapsedRealtime()
    }

    override fun onStart() {
        super.onStart()
        requestAccountInfo()
        if (!hasStarted) {
            hasStarted = true
        } else {
            // The first onStart skips this because onCreate already reaches
            // loadUnPaidCourseOrder(true) through the sign-agreement and protocol requests; only
            // later starts reload unpaid orders here.
            loadUnPaidCourseOrder()
        }
    }

    override fun showAd(adWrap: AdWrap?) {
        if (adWrap != null) {
            val dialog = adWrap.ad
            CommonUtils.showDialogIfNotShowing(dialog, supportFragmentManager)
        } else {
            // No ad left: home ad handling stops and the current fragment's own ad helper starts.
            adManager.stopAdHandling()
            (pagerAdapter.currentFragment as? AdDialogListener)?.getAdHelper()?.start()
        }
    }

    override suspend fun loadAdList(): List<AdWrap> {
        val list = ArrayList<AdWrap>()
        val advertiseDataObject = adManager.getAdData(AdPosition.AD_APP_OPEN_SCREEN, "-1")
        if (advertiseDataObject != null) {
            list.add(AdWrap(AdDialogFragment.newInstance(advertiseDataObject) { adManager.finishOneTimeAdDialog(it) }, 1))
        }
        return list
    }

    fun stopAdHandling() {
        adManager.start()
    }

    override fun onEvent(type: CourseType, unread: StatusCode) {
        binding.tabLayout.getTabAt(tabs.indexOf(type))?.customView?.let {
            val tabBinding = ItemMainTabBinding.bind(it)
            tabBinding.tvMessageNum.visibility =
                if (unread.code == 0 || unread is StatusCode.Inactive) View.GONE else View.VISIBLE
            tabBinding.unreadRed.visibility =
                if (unread.code == 0 || unread is StatusCode.Active) View.GONE else View.VISIBLE
            tabBinding.tvMessageNum.text =
                if (unread.code > 99) "99+" else unread.code.toString()
        }
    }

    override fun getHostFragment(): Fragment? = pagerAdapter.currentFragment

    override fun getAdHelper(): AdDialogHelper = adManager

    private fun handleActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            100 -> {

            }
            Activity.RESULT_OK -> {}
        }
    }


    override fun onLoginChanged() {
        super.onLoginChanged()
        // Reloads config and the startup chain for the new login state.
        initViewAndData()

        if (AppPreferences.loginStatus.get() && AppConfig.isZhouyiApp) {
            homeViewModel.startJointTrailClass()
        }

        if (pendingTabIndex > -1) {
            binding.viewPager.currentItem = pendingTabIndex
            pendingTabIndex = -1
        }
    }

    private fun requestAccountInfo() {
        if (AppPreferences.loginStatus.get()) {
            accountInfoViewModel.checkToken()
        }
    }

    private fun checkLiveRemind() {
        // No new request while a remind dialog is showing; this runs on every tab selection.
        if (liveRemindDialog?.let(CommonUtils::isDialogShowing) != true && AppPreferences.loginStatus.get()) {
            homeViewModel.getCourseWarn()
        }
    }

    private fun loadUnPaidCourseOrder(fromStatus: Boolean = false) {
        if (AppPreferences.loginStatus.get() && unPaidCourseOrderDialog == null) {
            homeViewModel.loadUnpaidList(fromStatus) {
                if (fromStatus) postHandleUserInterest()
            }
        } else if (fromStatus) {
            postHandleUserInterest()
        }
    }

    private fun requestSignAgreementStatus() {
        // Start of the startup chain: sign agreement, then protocol list, then unpaid orders, then
        // user interest, then adManager.start(). Each step either opens its own screen and stops
        // there, or passes on to the next.
        HttpClient.post()
            .url(UrlConfig.ucenterBaseUrl() + "/mobile_uc/my_protocol/queryNeedSignedAgreementByUserId.action")
            .param("userId", AccountUtils.getUserId(this))
            .param("osVersion", "Android-" + Build.VERSION.SDK_INT)
            .param("appVersion", "4.3.0")
            .param("channelCode", "CS_APP_ANDROID")
            .extraParam("specifyVersion", "4.3.0")
            .build()
            .timeout(3000L)
            .enqueue(object : JsonCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    getProtocolList()
                }

                override fun onResponse(response: JSONObject, id: Int) {
                    // Only 1 opens the protocol screen and ends the chain; any other value and the
                    // error path both continue to getProtocolList.
                    if (response.optInt("needSignedAgreement") == 1) {
                        startActivity(ZenvetiaProtocolActivity.createIntent(this@HomeActivity))
                    } else {
                        getProtocolList()
                    }
                }
            })
    }

    private fun getProtocolList() {
        lifecycleScope.launch {
            val protocolListEntity = homeViewModel.getProtocolList().value
            val orderList = protocolListEntity?.orderList ?: emptyList()
            // Only the first order is opened, and the chain stops there; an empty list or a null
            // entity goes on to the unpaid-order step.
            if (orderList.isNotEmpty()) {
                val order = orderList[0]
                WebRouter()
                    .setUrl(
                        "${UrlConfig.protocolPageUrl()}userId=${UserPreferences.userId.get()}" +
                            "&appId=${AppConfig.appId}&orderNo=${order.orderNo}" +
                            "&productSkuId=${order.productSkuId}&productName=${order.productName}" +
                            "&paidTime=${order.paidTime}&protocolUrl=${protocolListEntity?.protocolUrl}" +
                            "&phone=${protocolListEntity?.phone}"
                    )
                    .setTitle("用户协议")
                    .showShare(false)
                    .navigate()
            } else {
                loadUnPaidCourseOrder(true)
            }
        }
    }

    private fun handleUserInterest() {
        lifecycleScope.launch(KotlinExt.logicDispatcher) {
            // Logged out: no interest screen, so ads start right away.
            if (!AppPreferences.loginStatus.get()) {
                stopAdHandling()
                return@launch
            }
            val result = userInterestViewModel.getUserInterest()
            // The interest screen opens only when isFirst is 1, skuList is non-empty and the
            // user has not skipped before; every other case starts ads.
            if (result.isSuccessDataNotNull() && result.value!!.isFirst == 1) {
                if (!result.value!!.skuList.isNullOrEmpty()
                    && !AppStore.getBoolean("userSkipInterect", false)
                ) {
                    activityResultLauncher.launch(
                        UserInterestSelectActivity.createIntent(this@HomeActivity, result.value)
                    )
                    return@launch
                }
            }
            stopAdHandling()
        }
    }

    fun showDailyCheckIn() {
        if (AppPreferences.loginStatus.get() && AppConfig.isZhouyiApp) {
            val lastDate = AppPreferences.lastShowDailyCheckDate.get()
            // SimpleDateFormat uses the default time zone, so this fires once per local calendar
            // day. The date is saved when the dialog is shown, not when the user checks in.
            val now = SimpleDateFormat("yyyy/MM/dd").format(System.currentTimeMillis())
            if (now != lastDate) {
                val dialog = DailyCheckInDialog()
                // The VIP gift dialog follows check-in, and follows directly when no check-in is
                // due.
                dialog.setDismissCallback {
                    showVipBenefitDialog()
                }
                dialog.show(supportFragmentManager, "DailyCheckInDialog")
                AppPreferences.lastShowDailyCheckDate.set(now)
                return
            }
        }
        showVipBenefitDialog()
    }

    private fun showVipBenefitDialog() {
        // A non-null value means the gifts were already requested and observed; returning avoids
        // adding another observer.
        if (homeViewModel.getVipBenefits().value != null) {
            return
        }
        if (AppPreferences.loginStatus.get()) {
            homeViewModel.getVipBenefits().observe(this) {
                showNextVipBenefitsDialog()
                lifecycleScope.launch {
                    CommonConfigManager.fetchConfig(true)
                }
            }
            homeViewModel.loadVipBenefits()
        }
    }

    fun showNextVipBenefitsDialog() {
        if (homeViewModel.getVipBenefits().value?.isEmpty() == true) {
            return
        }
        homeViewModel.getVipBenefits().value?.firstOrNull()?.let {
            // Waits until the activity is resumed before showing, and shows only the first gift.
            lifecycleScope.launchWhenResumed {
                VipBenefitGiftDialog.newInstance(it).show(supportFragmentManager, "VipBenefitGiftDialog")
            }
        }
    }

    fun showLearnGuide() {
        if (!AppPreferences.loginStatus.get()) {
            return
        }
        // The guide flag is kept per user id, so another account on the same device sees the guide
        // again.
        val flagKey = "home_learn_guide_flag_" + UserPreferences.userId.get()
        if (CacheStore.getBoolean(flagKey, false)) {
            showDailyCheckIn()
            return
        }
        if (learnGuideDialog?.let(CommonUtils::isDialogShowing) == true) {
            return
        }
        if (guideViewModel.showLearnGuide.value == true) {
            return
        }
        val homeHandling = adManager.isHandling()
        val fragmentHandling = (pagerAdapter.currentFragment as? AdDialogListener)?.getAdHelper()?.isHandling()
        // A null fragmentHandling, when the current fragment is not an AdDialogListener, also
        // blocks the guide, so it starts only when both helpers report false.
        if (homeHandling || fragmentHandling != false) {
            return
        }
        guideViewModel.startLearnGuide()
    }

}
