/*
 * Shows the record page for one meal. It reads the date, meal type, member id and menu id from the
 * launching intent, builds a single CookRecordFragment tab for that meal, and asks the view model
 * for that day's menu. onCreate runs initView first, so the pager and buttons exist before it
 * loads the intent date. It then points the date view at the same loader, but hides or disables
 * the date view's arrows and date text so the date stays fixed. The record button reports a click
 * event and hands submission to the fragment in the first pager slot.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.cook

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.gson.JsonObject
import com.zenvetia.appblogic.databinding.ActivityCookRecommendBinding
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.order.adapter.TabAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel.RecommendFoodListViewModel
import com.melsanor.melsanor_live_sdk.utils.blankjUtils.TimeUtils
import app.common.StatisticsHelper
import java.text.SimpleDateFormat
import app.res.StringResources
import app.res.ViewIds
import viewbinding.ViewBindingDelegate

/**
 * 饮食打卡详情页面
 */
class CookRecordActivity : BaseActivity() {
    private val binding by ViewBindingDelegate(ActivityCookRecommendBinding::class.java, this)
    val viewModel by viewModels<RecommendFoodListViewModel>()

    /**
     * Without a "date" extra this falls back to the current time in year-month-day form, the same
     * form sent as menuDate.
     */
    val date: String by lazy {
        intent.getStringExtra("date")
        ?: TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
    }
    /**
     * A missing extra gives an empty string, which initView's when sends to the dinner branch.
     */
    private val type:String by lazy {
        intent?.getStringExtra("type") ?: ""
    }

    /**
     * A missing extra gives 0, which is then sent as memberId in every request.
     */
    private val memberId: Int by lazy {
        intent?.getIntExtra("memberId", 0) ?: 0
    }

    /**
     * menuId is sent as the request's menuType and is also the first part of the record click's
     * report payload.
     */
    private val menuId: Int by lazy {
        intent?.getIntExtra("menuId", 0) ?: 0
    }

    /**
     * typeName is set to the date string before the request is made, and the same date goes out as
     * menuDate.
     */
    private fun getMenuDaily(date: String) {
        viewModel.typeName = date
        val params = JsonObject().apply {
            addProperty("memberId", memberId)
            addProperty("menuDate", date)
            addProperty("menuType", menuId)
        }
        viewModel.getMenuDaily(params)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onRecordClicked(strType:String,view: View) {
        StatisticsHelper.reportEntity("click_record_btn", "daily_recipe_page", "${menuId},${strType}")
        // initView always sets this adapter with exactly one fragment, so index 0 is the current
        // meal's fragment.
        val adapter = binding.viewPager.adapter as TabAdapter<CookRecordFragment>
        (adapter.getItem(0) as CookRecordFragment).submitRecord()
    }

    private fun initView() {
        binding.backButton.setOnClickListener { onBackClicked(it) }
        // The record listener captures this variable, not its value, so a click made after the
        // when below reads the meal label rather than the empty start value.
        var strType = ""

        // Record mode hides the edit and bottom layouts and shows only the record layout.
        binding.editLayout.visibility = View.GONE
        binding.bottomLayout.visibility = View.GONE
        binding.recordLayout.visibility = View.VISIBLE
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        binding.recordButton.setOnClickListener { onRecordClicked(strType,it) }
        val mViewPager = binding.viewPager
        val adapter = TabAdapter<CookRecordFragment>(supportFragmentManager)
        // Only the exact strings "BREAKFAST" and "LUNCH" match, so any other value, including
        // empty, builds the dinner tab.
        when (type) {
            "BREAKFAST" -> {
                strType = getString(StringResources.al_breakfast)
                adapter.addFragment(CookRecordFragment.newInstance("BREAKFAST"), getString(StringResources.al_breakfast))
                mViewPager.adapter = adapter
                binding.tabLayout.setupWithViewPager(binding.viewPager)
                binding.viewPager.offscreenPageLimit = 3
            }
            "LUNCH" -> {
                strType = getString(StringResources.al_lunch)
                adapter.addFragment(CookRecordFragment.newInstance("LUNCH"), getString(StringResources.al_lunch))
                mViewPager.adapter = adapter
                binding.tabLayout.setupWithViewPager(binding.viewPager)
                binding.viewPager.offscreenPageLimit = 3
            }
            else -> {
                strType = getString(StringResources.al_dinner)
                adapter.addFragment(CookRecordFragment.newInstance("DINNER"), getString(StringResources.al_dinner))
                mViewPager.adapter = adapter
                binding.tabLayout.setupWithViewPager(binding.viewPager)
                binding.viewPager.offscreenPageLimit = 3
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        getMenuDaily(date)
        // The block is assigned after the first getMenuDaily call, so the first load comes
        // straight from onCreate.
        binding.dateView.block = this::getMenuDaily
        binding.dateView.setDate(date)
        binding.dateView.isEnabled = false
        binding.dateView.findViewById<View>(ViewIds.iv_time_pre).visibility = View.GONE
        binding.dateView.findViewById<View>(ViewIds.iv_time_next).visibility = View.GONE
        binding.dateView.findViewById<View>(ViewIds.tv_record_date).isEnabled = false
        // typeId is set to memberId only after the first request has already been issued.
        viewModel.typeId = memberId
    }

}
