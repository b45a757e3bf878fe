/*
 * Shows one member's daily recipes for a menu. The screen reads memberId and menuId from its
 * intent, asks RecommendFoodListViewModel for today's menu, and asks again for each date the date
 * view reports. Breakfast, lunch and dinner fragments sit in a tabbed pager. Observers show the
 * total calories of the daily menu and the name of the selected member. The buttons open the
 * member-choice and diet-record screens and pass the ids on.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.cook

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.gson.JsonObject
import com.zenvetia.appblogic.databinding.ActivityCookRecommendBinding
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.order.adapter.TabAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel.RecommendFoodListViewModel
import com.zenvetia.dailystudy.usercenter.ui.userinfo.MembersModel
import com.melsanor.melsanor_live_sdk.utils.blankjUtils.TimeUtils
import viewbinding.ViewBindingDelegate
import app.res.StringResources
import app.common.StatisticsHelper
import java.text.SimpleDateFormat

/**
 * @description 每日推荐
 */
class CookRecommendActivity : BaseActivity() {

    private val binding by ViewBindingDelegate(ActivityCookRecommendBinding::class.java, this)

    val recommendViewModel by viewModels<RecommendFoodListViewModel>()
    private val membersModel by viewModels<MembersModel>()

    /** 传入的成员id */
    private var memberId: Int = 0

    /**
     * This holds the date last sent to getMenuDaily. onCreate sets it to today, so the record
     * button never reads the empty start value.
     */
    private var selectedDate: String = ""

    private var menuId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ids are read before initView because the fragments get menuId when they are built
        // there. A missing extra gives 0.
        memberId = intent?.getIntExtra("memberId", 0) ?: 0

        menuId = intent?.getIntExtra("menuId", 0) ?: 0

        initView()

        // Today's date is formatted as yyyy-MM-dd, the same string form that getMenuDaily sends as
        // menuDate.
        val nowTime = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
        getMenuDaily(nowTime)

        // The date view calls this block with a date string, and each call fetches that day's menu
        // again.
        binding.dateView.block = {
            getMenuDaily(it)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // The ids and today's menu are refreshed here, but initView is not run again, so the pager
        // fragments keep the menuId they were created with.
        memberId = intent?.getIntExtra("memberId", 0) ?: 0

        menuId = intent?.getIntExtra("menuId", 0) ?: 0

        val nowTime = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
        getMenuDaily(nowTime)
        // Reloading the members lets the members observer look up the name for the new memberId.
        membersModel.loadMembers()
    }

    /**
     * 获取每日菜谱
     */
    private fun getMenuDaily(date: String) {
        // The date is stored so the record button forwards the day that is on screen.
        selectedDate = date
        val params = JsonObject()
        params.addProperty("memberId", memberId)
        params.addProperty("menuDate", date)
        params.addProperty("menuType", menuId)
        recommendViewModel.getMenuDaily(params)
    }

    private fun initView() {
        binding.backButton.setOnClickListener {
            // 返回
            finish()
        }

        binding.tvChangeMember.setOnClickListener {
            // 切换成员
            StatisticsHelper.reportEntity("click_change_member_btn", "daily_recipe_page", menuId.toString())
            val intent = Intent()
            intent.putExtra("memberId", memberId)
            intent.putExtra("menuId", menuId)
            intent.setClass(this, HomeMemberChoiceActivity::class.java)
            startActivity(intent)
        }

        binding.tvRecordDiet.setOnClickListener {
            // This writes onto the screen's intent (the launching one, or the last one onNewIntent
            // took) and reuses it, so the record screen also gets its memberId and menuId, plus
            // date and type.
            intent.putExtra("date", selectedDate)
            // The current tab picks the meal: 0 is breakfast, 1 is lunch, and any other index is
            // dinner. The first value is the translated label used for statistics, and the second
            // is sent as "type".
            val type = when(binding.viewPager.currentItem) {
                0 -> {
                    getString(StringResources.al_breakfast) to "BREAKFAST"
                }
                1 -> {
                    getString(StringResources.al_lunch) to "LUNCH"
                }
                else -> {
                    getString(StringResources.al_dinner) to "DINNER"
                }
            }
            intent.putExtra("type", type.second)
            val recordIntent = intent
            // This is the activity's own intent. Only if it is null does the record screen start
            // without the ids, date or type.
            if (recordIntent == null) {
                startActivity(Intent(this, CookRecordActivity::class.java))
            } else {
                recordIntent.setClass(this, CookRecordActivity::class.java)
                startActivity(recordIntent)
            }
            //记录膳食
            StatisticsHelper.reportEntity("click_record_diet_btn", "daily_recipe_page", "$menuId,${type.first}")
        }

        // The order of these pages must match the index mapping in the record click handler.
        binding.viewPager.adapter = TabAdapter<Any>(supportFragmentManager).apply {
            this.addFragment(CookRecommendFragment.newInstance("BREAKFAST", menuId), getString(StringResources.al_breakfast))
            this.addFragment(CookRecommendFragment.newInstance("LUNCH", menuId), getString(StringResources.al_lunch))
            this.addFragment(CookRecommendFragment.newInstance("DINNER", menuId), getString(StringResources.al_dinner))
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // A limit of 3 keeps all three meal pages alive while the tabs change.
        binding.viewPager.offscreenPageLimit = 3
        recommendViewModel.getDailyMenu().observe(this) {
            binding.containerTotalHeat.visibility = View.VISIBLE
            // A null totalCalory shows "0". A fraction is cut off, so 812.7 shows as "812".
            binding.tvTotalHeat.text = it.totalCalory?.toInt()?.toString() ?: "0"
        }

        membersModel.members.observe(this) {
            if (it == null) return@observe
            // If no member matches memberId, the button keeps its current text.
            val member = it.firstOrNull { it.id == memberId } ?: return@observe
            binding.tvChangeMember.text = member.name
        }
        membersModel.loadMembers()
    }

}
