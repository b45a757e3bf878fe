/*
 * Shows a list of recommended recipes. On create it sets up a list with refresh and load-more both
 * off, calls `getTypeList()` on the view model, and then observes `getRecommendList()` so each
 * emitted list replaces the adapter's data. Tapping a recipe whose id is not null opens
 * `CookDescriptionActivity` with that recipe and this screen's `skuId`, and records a click
 * statistic with the recipe id.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.zenvetia.appblogic.databinding.ActivityMessageListBinding
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.dp
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter.RecommendFoodAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.cook.CookDescriptionActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel.RecommendFoodListViewModel
import java.io.Serializable
import res.R
import viewbinding.ViewBindingDelegate

class RecommendFoodListActivity : BaseActivity() {
    private val binding: ActivityMessageListBinding by ViewBindingDelegate(ActivityMessageListBinding::class.java, this)
    val viewModel: RecommendFoodListViewModel by viewModels()
    private val adapter: RecommendFoodAdapter by lazy { RecommendFoodAdapter(this) }
    /**
     * Read from the intent once, on first use. A missing intent or extra gives 0, and that 0 is
     * still passed on to the description screen.
     */
    private val skuId: Int by lazy { intent?.getIntExtra("skuId", 0) ?: 0 }

    private fun initView() {
        binding.divider.visibility = View.VISIBLE
        binding.recyclerView.clipToPadding = false
        // With `clipToPadding` off, the 16dp top padding shows as a gap above the first card, and
        // cards scroll through that gap instead of being clipped at it.
        binding.recyclerView.setPadding(0, 16.dp.toInt(), 0, 0)
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SimpleItemDecoration.Builder()
                .setHorizontalSpace(0)
                .setVerticalSpace(16.dp.toInt())
                .setIncludeEdge(true)
                .build()
        )
        // Items with a null id are ignored: no navigation and no statistic. The item is cast to
        // `Serializable` for the extra, so its type must implement it or the cast throws.
        adapter.setOnItemClickListener { _, position ->
            if (adapter.data[position].id != null) {
                val intent = Intent()
                intent.putExtra("data", adapter.data[position] as Serializable)
                intent.putExtra("skuId", skuId)
                intent.setClass(this@RecommendFoodListActivity, CookDescriptionActivity::class.java)
                startActivity(intent)
                StatisticsHelper.recordAction(
                    "click_recipe_card",
                    "daily_recipe_list_page",
                    adapter.data[position].id.toString()
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads the binding delegate before `super.onCreate` runs.
        binding
        super.onCreate(savedInstanceState)

        setToolbarTitle(getString(R.string.al_recommend_food_title))

        initView()

        viewModel.getTypeList()

        // Each emission replaces the adapter's whole data set rather than appending to it.
        viewModel.getRecommendList().observe(this) {
            // toMutableList gives the adapter its own copy of the LiveData value.
            adapter.setData(it.toMutableList())
        }

        // Recorded on every `onCreate`, so a recreated activity logs the page again.
        StatisticsHelper.recordAction("daily_recipe_list_page", "daily_recipe_list_page")
    }
}
