/*
 * Builds a fragment's header as a vertical LinearLayout. It inflates its binding and observes
 * today's luck and daily yi/ji data from a fragment-scoped ZhouYiViewModel. In the Zhouyi app it
 * also lists tools from an activity-scoped ToolServiceViewModel. The host starts loads through
 * getTodayLuckInfo, getDayYiJiInfo and refreshTools, and results arrive through observers that
 * switch each card between its content and empty group. Entry clicks log an event, then open
 * login, a web page or a luck screen. skuId should be set before loading, since the luck request
 * and purchase checks read it.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.annotation.SuppressLint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import api.ApiConfig
import com.zenvetia.appblogic.databinding.ZhouYiHeaderViewBinding
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.usercenter.entity.TodayLuckInfoEntity
import com.zenvetia.dailystudy.usercenter.entity.TodayYiJiInfoEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi.DailyLuckActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi.DailyLuckResultActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi.ZhouYiViewModel
import com.zenvetia.dailystudy.usercenter.ui.main.recommend.ToolAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.recommend.ToolServiceViewModel
import app.common.AppInfoUtils
import app.common.UserUtils
import app.resources3.AppRouter
import app.resources3.WebPageBuilder
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import java.net.URLEncoder
import java.util.Calendar

/**
 * Must be created while the fragment has a view, because construction reads
 * fragment.viewLifecycleOwner; the observers then stop with that view.
 */
class ZhouYiHeaderView(
    val fragment: Fragment,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(fragment.requireContext(), attrs, defStyleAttr) {

    private lateinit var binding: ZhouYiHeaderViewBinding
    /**
     * Overwritten with the current date by getTodayLuckInfo and the huangli click; month is stored
     * 1-based.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    /**
     * Defaults to 0 until the host sets it; passed to the luck screens and to
     * UserManager.isSkuPurchased.
     */
    var skuId = 0

    /**
     * Any other ViewModelProvider(fragment) lookup of this class gets the same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(fragment).get(ZhouYiViewModel::class.java)
    }
    /**
     * Requires the context to be an AppCompatActivity; the cast fails otherwise.
     */
    private val toolViewModel by lazy {
        ViewModelProvider(context as AppCompatActivity).get(ToolServiceViewModel::class.java)
    }


    /**
     * initView must run first, because initListener sets listeners on the binding it inflates.
     */
    init {
        initView()
        initListener()
    }

    private fun bindToolList() {
        val rvAdapter = ToolAdapter(viewModel, false, true)
        binding.toolRecyclerView.visibility = VISIBLE
        binding.toolRecyclerView.adapter = rvAdapter
        // Observed with the activity as owner, so updates keep arriving for as long as the
        // activity lives, not just the fragment's view.
        toolViewModel.getToolServices().observe(context as AppCompatActivity) {
            // only the tools of the tab with id 0 are shown here
            rvAdapter.setList(it?.firstOrNull { t -> t.tabId == 0 }?.tabList?.toList())
            rvAdapter.notifyDataSetChanged()
        }

    }


    @SuppressLint("SetTextI18n")
    private fun initView() {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // The root is not attached during inflation; addView attaches it as this layout's only
        // child.
        binding = ZhouYiHeaderViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)

        val todayLuck = viewModel.todayLuckInfo

        // Only isEffective == 2 shows the luck content; any other value, such as 1, shows the
        // empty group. A null value re-applies the empty state only when it is already visible, so
        // shown content stays.
        todayLuck.observe(fragment.viewLifecycleOwner) {
            if (it != null) {
                if (it.isEffective == 2) {
                    showTodayLuck(it)
                } else {
                    showTodayLuckEmpty()
                }
            } else {
                if (binding.todayLuckEmptyGroup.visibility == VISIBLE) {
                    showTodayLuckEmpty()
                }
            }

        }

        val todayYiJi = viewModel.todayYiJiInfo

        // Purchase is checked when the data arrives, so unpurchased users see the empty card even
        // when data exists.
        todayYiJi.observe(fragment.viewLifecycleOwner) {
            if (it != null) {
                if (UserManager.isSkuPurchased(skuId)) {
                    showTodayYiJi(it)
                } else {
                    showTodayYiJiEmpty()
                }
            } else {
                if (binding.todayHuangliEmptyGroup.visibility == VISIBLE) {
                    showTodayYiJiEmpty()
                }
            }
        }

        // The tool list is bound only in the Zhouyi app, the same condition refreshTools checks.
        if ((AppConfig.isZhouyiApp())) {
            bindToolList()
        }

    }

    private fun trackEvent(eventName: String, pageName: String) {
        StatisticsHelper.recordAction(eventName, pageName)
    }

    private fun initListener() {
        binding.baziEntry.setOnClickListener {
            trackEvent("homepage_bazi_click", "homepage")
            AppInfoUtils.trackViewClick(it)
            // Logged-out users go to login. Otherwise parameters are appended straight after
            // ApiConfig.zhouYiCalcUrl(), so that URL must already end where a parameter can
            // follow.
            if (!UserUtils.isLogin(context)) {
                AppRouter.openLoginDefault(context)
            } else {
                val url =
                    ApiConfig.zhouYiCalcUrl() + "userId=" + UserManager.getUserId().getValue() + "&brandId=" + AppPreferences.getJointMallBrandId().getValue() +
                            "&exBrandId=" + AppPreferences.getApiMallBrandId().getValue() + "&add=" + AppConfig.getWxAppKeyRelease() + "&type=App"
                WebPageBuilder().setUrl(url).setTitle("周易测算").navigate()
            }
        }

        binding.kaiyunEntry.setOnClickListener {
            trackEvent("homepage_kaiyun_click", "homepage")
            val todayLuck = viewModel.todayLuckInfo.value
            // Reads the LiveData's current value, so before any luck result arrives this opens
            // DailyLuckActivity.
            if (todayLuck?.isEffective == 2) {
                context.startActivity(DailyLuckResultActivity.buildIntent(context, skuId))
            } else {
                context.startActivity(DailyLuckActivity.newIntent(context, skuId))
            }
        }

        binding.huangliEntry.setOnClickListener {
            AppInfoUtils.trackViewClick(it)
            trackEvent("app12", "homepage")
            if (!UserUtils.isLogin(context)) {
                AppRouter.openLoginDefault(context)
            } else {
                // Calendar.MONTH is zero-based, so January becomes 1. The JSON is URL-encoded so
                // its braces and quotes travel as one dateObj value.
                if (UserManager.isSkuPurchased(skuId)) {
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.timeInMillis = System.currentTimeMillis()
                    year = calendar.get(Calendar.YEAR)
                    month = calendar.get(Calendar.MONTH) + 1
                    day = calendar.get(Calendar.DATE)
                    val jsonObject =
                        URLEncoder.encode("{\"year\":$year,\"month\":$month,\"day\":$day}", "utf-8")
                    val url =
                        ApiConfig.huangLiDateUrl() + "userId=" + UserManager.getUserId().getValue() + "&brandId=" + AppPreferences.getJointMallBrandId().getValue() +
                                "&exBrandId=" + AppPreferences.getApiMallBrandId().getValue() + "&appId=" + AppConfig.getWxAppKeyRelease() + "&type=App&dateObj=" + jsonObject
                    WebPageBuilder().setUrl(url).setTitle("传统黄历").navigate()
                } else {
                    // Unpurchased users get the plain huangli page, with no date object.
                    val url =
                        ApiConfig.huangLiUrl() + "userId=" + UserManager.getUserId().getValue() + "&brandId=" + AppPreferences.getJointMallBrandId().getValue() +
                                "&exBrandId=" + AppPreferences.getApiMallBrandId().getValue() + "&appId=" + AppConfig.getWxAppKeyRelease() + "&type=App"
                    WebPageBuilder().setUrl(url).setTitle("传统黄历").navigate()
                }
            }

        }


    }

    /**
     * Each show method keeps exactly one of the two groups visible; the observers' null branches
     * rely on that visibility.
     */
    @SuppressLint("SetTextI18n")
    private fun showTodayLuckEmpty() {
        binding.todayLuckGroup.visibility = GONE
        binding.todayLuckEmptyGroup.visibility = VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun showTodayLuck(bean: TodayLuckInfoEntity) {
        binding.todayLuckGroup.visibility = VISIBLE
        binding.todayLuckEmptyGroup.visibility = GONE
        binding.todayLuckFortune.text = bean.fortunePosition
        binding.todayLuckRomantic.text = bean.romanticPosition
    }

    @SuppressLint("SetTextI18n")
    private fun showTodayYiJiEmpty() {
        binding.todayHuangliGroup.visibility = GONE
        binding.todayHuangliEmptyGroup.visibility = VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun showTodayYiJi(bean: TodayYiJiInfoEntity) {
        binding.todayHuangliGroup.visibility = VISIBLE
        binding.todayHuangliEmptyGroup.visibility = GONE
        // Shows up to three yi entries; a missing entry or null list becomes an empty string, so
        // an empty list shows "、" and "、...".
        binding.todayYiFirst.text = bean.dayYi?.getOrElse(0) { "" }.orEmpty() + "、"
        binding.todayYiMore.text = bean.dayYi?.getOrElse(1) { "" }.orEmpty() + "、" +
                bean.dayYi?.getOrElse(2) { "" }.orEmpty() + "..."
    }

    /**
     * Only starts the fetch; the result reaches showTodayYiJi or the empty card through the
     * observer set in initView.
     */
    fun getDayYiJiInfo() {
        viewModel.fetchDayYiJiInfo()
    }

    /**
     * Uses the device's current date with a 1-based month and the skuId at call time.
     */
    fun getTodayLuckInfo() {
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH) + 1
        day = calendar.get(Calendar.DATE)
        viewModel.fetchTodayLuckInfo(skuId, year, month, day)
    }

    fun refreshTools() {
        if (AppConfig.isZhouyiApp()) {
            val isLogin = UserUtils.isLogin(context)
            // loadingState is nullable, so this assignment does nothing when it is absent.
            toolViewModel.loadingState?.value = isLogin
            // Loads tools only while the adapter is empty; otherwise it just redraws the current
            // list.
            if ((binding.toolRecyclerView.adapter?.itemCount ?: 0) == 0) {
                toolViewModel.loadAllTools()
            } else {
                binding.toolRecyclerView.adapter?.notifyDataSetChanged()
            }
        }
        // Logged on every call, whether or not the Zhouyi app check passed.
        trackEvent("app11", "homepage")

    }

}
