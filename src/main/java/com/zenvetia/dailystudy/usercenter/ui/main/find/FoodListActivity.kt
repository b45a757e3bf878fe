/*
 * Shows a paged list of foods for a category passed in intent extras, and opens a detail screen
 * when an item is tapped. The companion start method writes four extras, which the lazy properties
 * read back under the same keys. onCreate sets up the list and observers in initView, then
 * requests the first page. Later pages come from the load-more gesture, and results return through
 * the view model's LiveData.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetia.appblogic.databinding.ActiityFoodListBinding
import com.zenvetia.calligraphy.base.OnItemClickListener2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.adapter.FoodListAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.FoodDetailActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.viewmodel.FoodListViewModel
import viewbinding.ViewBindingDelegate

class FoodListActivity : BaseActivity() {
    val mViewBinding by ViewBindingDelegate(ActiityFoodListBinding::class.java, this)
    var adapter: FoodListAdapter? = null
        private set
    val viewModel by lazy {
        ViewModelProvider(this).get(FoodListViewModel::class.java)
    }
    val foodName by lazy {
        intent?.extras?.getString("bundleData")
    }
    /**
     * getInt yields 0 when the key is absent, so this is null only when the intent carries no
     * extras at all.
     */
    val extraInt by lazy {
        intent?.extras?.getInt("bundleDataExt")
    }

    /**
     * Null when the key is absent, in which case the callers fall back to "calory".
     */
    val sortType by lazy {
        intent?.extras?.getString("bundleDataExt1")
    }
    val extraInteger by lazy {
        intent?.extras?.getInt("bundleDataExt2")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(mViewBinding.root)
        super.onCreate(savedInstanceState)
        StatisticsHelper.trackEvent("food_calories_list_show", "food_calories_listpage")
        initView()
        loadFoodList()
    }

    private fun loadFoodList() {
        // Missing values fall back to the same defaults as start, so start(ctx, "Fruit", 5) leads
        // to fetchFoodList(5, "calory", 0).
        viewModel.fetchFoodList(extraInt ?: 0, sortType ?: "calory", extraInteger ?: 0)
    }

    private fun initView() {
        setTitleText(foodName)
        adapter = FoodListAdapter(this)
        mViewBinding.xListView.layoutManager = LinearLayoutManager(this)
        mViewBinding.xListView.adapter = adapter
        adapter?.setListener(object : OnItemClickListener2 {
            override fun onItemClick(view: View, position: Int) {
                // A missing item gives id 0 and an empty name, and the detail screen still opens.
                var item = adapter?.getItem(position) as FoodListEntity?
                startActivity(
                    FoodDetailActivity.createIntent(
                        this@FoodListActivity,
                        item?.id ?: 0,
                        item?.name ?: ""
                    )
                )
            }

            // Returning true consumes the long press, so nothing else handles it.
            override fun onItemLongClick(view: View, position: Int): Boolean {
                return true
            }
        })
        viewModel.foodEntity.observe(this) {
            if (it != null) {
                var list = it.list
                if (list != null) {
                    adapter?.addList(list)
                    adapter?.notifyDataSetChanged()
                }
            }
            // Runs on every emission, including null or list-less ones, so the load-more indicator
            // is told to stop in each case.
            mViewBinding.refreshLayout.finishLoadMore()
        }
        viewModel.noMoreData.observe(this) {
            if (it == true) {
                mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        // Pull-to-refresh is off, so only load-more requests further pages, using the same three
        // arguments as the first load.
        mViewBinding.refreshLayout.setEnableRefresh(false)
        mViewBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            viewModel.loadMoreFoodList(extraInt ?: 0, sortType ?: "calory", extraInteger ?: 0)
        }
    }

    companion object {
        fun start(
            context: Context,
            foodName: String,
            id: Int,
            orderBy: String? = "calory",
            maler: Int? = 0
        ) {
            // These keys must match the ones read by the lazy properties above.
            var intent = Intent(context, FoodListActivity::class.java)
            intent.putExtra("bundleData", foodName)
            intent.putExtra("bundleDataExt", id)
            intent.putExtra("bundleDataExt1", orderBy)
            intent.putExtra("bundleDataExt2", maler)
            context.startActivity(intent)
        }
    }
}
