/*
 * Shows food recommendations as swipeable tabs, one per food type that the view model supplies.
 * onCreate asks the view model for the types and observes the resulting list. Each list received
 * runs setupTabs, which builds one RecommendFoodFragment per type inside a ViewPager linked to the
 * tab bar. An analytics event is logged when the pager is first shown and again whenever a page is
 * selected.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food

import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.zenvetia.appblogic.databinding.ActivityFoodRecommendBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.order.adapter.TabAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel.RecommendFoodViewModel
import com.zenvetia.dailystudy.usercenter.ui.main.mine.FoodType
import app.res.StringResources
import viewbinding.ViewBindingDelegate

class FoodRecommendActivity : BaseActivity() {

    val binding: ActivityFoodRecommendBinding by ViewBindingDelegate(ActivityFoodRecommendBinding::class.java, this)

    val viewModel: RecommendFoodViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Initialise the view binding before the base onCreate runs
        binding
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(StringResources.al_food_recommend_title))
        // The request is issued before observing. The tabs only appear once the observer receives
        // a list.
        viewModel.requestFoodTypes()
        viewModel.foodTypes().observe(this) { foodType ->
            setupTabs(foodType)
        }
    }

    private fun setupTabs(types: List<FoodType>) {
        // Linking the tab bar to the pager makes the tabs track the adapter's pages and the
        // current page.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        //设置是否预加载ViewPager
        binding.viewPager.setOffscreenPageLimit(4)
        // Fragments are added in list order. That order decides which type lands at each position
        // that the page listener below maps to a meal name.
        val tabAdapter = TabAdapter(supportFragmentManager).apply {
            types.forEach { foodTYpe ->
                addFragment(
                    RecommendFoodFragment.newInstance(foodTYpe.id, foodTYpe.chineseName),
                    foodTYpe.chineseName
                )
            }
        }
        binding.viewPager.adapter = tabAdapter
        // The first page is logged here because setting an adapter does not report the initial
        // page through onPageSelected.
        StatisticsHelper.logEvent("breakfast_food_recommendation_page","food_recommendation_page")
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Positions map to fixed event names whatever the type list holds. With six types,
                // for example, selecting the sixth page (position 5) falls into else and logs
                // nothing.
                when (position) {
                    0 -> {
                        StatisticsHelper.logEvent("breakfast_food_recommendation_page","food_recommendation_page")
                    }
                    1 -> {
                        StatisticsHelper.logEvent("morning_meal_food_recommendation_page","food_recommendation_page")
                    }
                    2 -> {
                        StatisticsHelper.logEvent("lunch_food_recommendation_page","food_recommendation_page")
                    }
                    3 -> {
                        StatisticsHelper.logEvent("lunch_plus_meal_food_recommendation_page","food_recommendation_page")
                    }
                    4 -> {
                        StatisticsHelper.logEvent("dinner_food_recommendation_page","food_recommendation_page")
                    }
                    else -> {}
                }

            }

            // These two callbacks are required by the interface and do nothing.
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
    }
}
