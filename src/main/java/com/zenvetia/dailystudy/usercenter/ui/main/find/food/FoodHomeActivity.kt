/*
 * Entry screen for browsing foods: a three-column grid of categories above a vertical list of
 * preset foods. FoodHomeViewModel supplies both lists as observables, and observeViewModel
 * subscribes to them before it asks the model to load. Taps in either list first check the login
 * state and send a logged-out user to the login screen. Otherwise a category tap opens
 * FoodListActivity and a food tap opens FoodDetailActivity, and each tap also records a statistics
 * event.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ActivityFoodHomeBinding
import com.zenvetia.calligraphy.base.OnItemClickListener2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.adapter.FoodListAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter.FoodCategoryAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel.FoodHomeViewModel
import app.common.DensityUtils
import app.common.UserUtils
import resource.R
import app.resources3.AppRouter

class FoodHomeActivity : BaseActivity() {
    private lateinit var binding: ActivityFoodHomeBinding

    private val viewModel: FoodHomeViewModel by viewModels()

    private lateinit var categoryAdapter: FoodCategoryAdapter

    private lateinit var foodListAdapter: FoodListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set before super.onCreate, so the layout is in place before the base
        // class runs its own setup, such as the toolbar title.
        binding = ActivityFoodHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.food_home_title))
        initView()
        observeViewModel()
        StatisticsHelper.recordAction("food_calories_navigationpage_show", "food_calories_navigationpage")
    }

    private fun initView() {
        // 设置分类RecyclerView的布局管理器
        binding.foodCategoryRecycleView.layoutManager = GridLayoutManager(this, 3)
        // The adapter starts with an empty list and is filled when the category observer fires.
        categoryAdapter = FoodCategoryAdapter(emptyList()) { category ->
            // 处理分类点击事件
            if (!UserUtils.isLogin(this)) {
                AppRouter.openLoginDefault(this)
                return@FoodCategoryAdapter
            }
            FoodListActivity.start(this, category.name, category.id)
            StatisticsHelper.recordAction("click_foodtype", "food_calories_navigationpage", category.name)
        }
        binding.foodCategoryRecycleView.adapter = categoryAdapter
        binding.foodCategoryRecycleView.addItemDecoration(CategoryItemDecoration(this))

        // 设置预置食物列表
        binding.foodRv.layoutManager = LinearLayoutManager(this)
        foodListAdapter = FoodListAdapter(this)
        binding.foodRv.adapter = foodListAdapter
        foodListAdapter.setListener(object : OnItemClickListener2 {
            override fun onItemClick(view: View, position: Int) {
                if (!UserUtils.isLogin(this@FoodHomeActivity)) {
                    AppRouter.openLoginDefault(this@FoodHomeActivity)
                    return
                }
                // The cast assumes every item in the adapter is a FoodListEntity; a null id or
                // name is passed on as 0 or an empty string.
                val item = foodListAdapter.getItem(position) as FoodListEntity
                startActivity(FoodDetailActivity.createIntent(this@FoodHomeActivity, item.id ?: 0, item.name ?: ""))
                StatisticsHelper.recordAction("click_preset_food", "food_calories_navigationpage", item.name ?: "")
            }

            // Returning true consumes the long press without taking any action.
            override fun onItemLongClick(view: View, position: Int): Boolean {
                return true
            }

        })
    }

    private fun observeViewModel() {
        // Null or empty emissions are ignored, so a failed or empty reload leaves the previous
        // categories on screen.
        viewModel.categoryList.observe(this) { categories ->
            categories?.takeIf { it.isNotEmpty() }?.let { nonNullCategories ->
                categoryAdapter.setCategories(nonNullCategories)
            }
        }
        viewModel.foodList.observe(this) { foodList ->
            foodList?.takeIf { it.isNotEmpty() }?.let { nonNullFoodList ->
                foodListAdapter.setList(nonNullFoodList)
                // Redraws the whole list after setList.
                foodListAdapter.notifyDataSetChanged()
            }
        }
        // Loading starts only after both observers are attached.
        viewModel.loadCategoryList()
        viewModel.loadFoodList()
    }

    /**
     * Adds a fixed 30 dp gap below every category cell; the other sides get no offset.
     */
    class CategoryItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val offset = DensityUtils.dp2px(context, 30)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.bottom = offset
        }
    }
}
