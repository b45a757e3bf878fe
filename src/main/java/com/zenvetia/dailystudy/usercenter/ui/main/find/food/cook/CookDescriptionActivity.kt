/*
 * Shows a recommended food plan in two ViewPager tabs, reading the plan and a skuId from the
 * launching Intent. Tab 0 is CookGistFragment, built from the plan's mainPoint JSON list and its
 * id, and tab 1 is CookComposeFragment, built from the plan and the skuId. selectTab lets the
 * fragments switch pages.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.cook

import android.os.Bundle
import viewbinding.ViewBindingDelegate
import app.common.JsonUtils
import app.res.StringResources
import com.google.gson.reflect.TypeToken
import com.zenvetia.appblogic.databinding.ActivityCookDescriptionBinding
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.order.adapter.TabAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.RecommendListBean

class CookDescriptionActivity : BaseActivity() {
    private val binding by ViewBindingDelegate(ActivityCookDescriptionBinding::class.java, this)
    private val recommend: RecommendListBean by lazy {
        // The Intent must carry a RecommendListBean under data; otherwise the cast throws on first
        // use.
        intent.getSerializableExtra("data") as RecommendListBean
    }
    private val skuId: Int by lazy {
        intent?.getIntExtra("skuId",0) ?: 0
    }
    /**
     * Parsed from the JSON string array in mainPoint; a null parse result becomes an empty list.
     */
    private val mainPoints: List<String> by lazy {
        JsonUtils.fromJson(
            recommend.mainPoint,
            object : TypeToken<List<String>>() {}
        ) ?: arrayListOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is created before super.onCreate
        binding
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        val planName = recommend.name ?: ""
        setToolbarTitle(getString(StringResources.al_food_plan, planName))

        binding.viewPager.apply {
            // A limit of 2 keeps both tabs alive while the user swipes between them.
            offscreenPageLimit = 2
            adapter = TabAdapter(supportFragmentManager).apply {
                addFragment(
                    CookGistFragment.newInstance(
                        mainPoints as ArrayList<String>,
                        recommend.id ?: 0
                    ),
                    getString(StringResources.al_food_point)
                )
                addFragment(
                    CookComposeFragment.newInstance(recommend,skuId),
                    getString(StringResources.al_food_structure)
                )
            }

        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    fun selectTab(index: Int) {
        binding.viewPager.currentItem = index
    }
}
