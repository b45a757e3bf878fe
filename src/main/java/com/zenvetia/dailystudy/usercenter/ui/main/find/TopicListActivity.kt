/*
 * Shows a paged, pull-to-refresh list of hot topics loaded through TopicListViewModel, and opens
 * the topic detail screen when an item is tapped. pageNumber is the shared state: refresh, the
 * empty view and every onResume reset it to 1, while load-more increments it before requesting the
 * next page. The hot-topic observer uses pageNumber and the adapter's current data to decide
 * whether to append or replace, and it switches the empty view and the no-more-data state.
 * Scrolling moves a header background upward and fades in the action bar, which initActionBar
 * starts at alpha 0.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.appblogic.databinding.ActivityTopicListBinding
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailActivity
import com.zenvetia.calligraphy.utils.DensityUtils2
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.entity.HotTopicBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.adapter.TopicListAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.viewmodel.TopicListViewModel
import viewbinding.ViewBindingDelegate
import app.common.AppInfoUtils
import app.res.ViewIds
import app.res.StringResources
import app.resources3.ViewIdRes
import app.resources3.DrawableRes2
import kotlin.math.abs

@Route(path = "/app/TopicListActivity")
class TopicListActivity : BaseActivity() {
    val binding: ActivityTopicListBinding by ViewBindingDelegate(ActivityTopicListBinding::class.java, this)
    private val viewModel: TopicListViewModel by viewModels()
    private var pageNumber = 1
    val adapter by lazy { TopicListAdapter(this) }

    private fun initView() {
        // With auto load-more off, the next page is requested only when the user pulls up at the
        // bottom.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setOnLoadMoreListener {
            pageNumber++
            viewModel.loadSelectTopicList(pageNumber)
        }
        binding.refreshLayout.setOnRefreshListener {
            pageNumber = 1
            viewModel.loadSelectTopicList(pageNumber)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // translationY adds up the negative of each scroll delta, so scrolling down 30px
                // moves the background up 30px; the checks below keep it between -164dp and 0.
                binding.headerBackground.translationY = binding.headerBackground.translationY - dy
                // Alpha ramps linearly over the first 100dp of offset: at -50dp it is 255 * 50 /
                // 100 = 127, and at 100dp or more it is fully opaque. It is computed from the
                // value before clamping.
                if (abs(binding.headerBackground.translationY) < DensityUtils2.dpToPx(100f)) {
                    customActionBar.background.alpha =  (255 * abs(binding.headerBackground.translationY) / DensityUtils2.dpToPx(100f)).toInt()
                } else {
                    customActionBar.background.alpha = 255
                }
                if (binding.headerBackground.translationY > 0) {
                    binding.headerBackground.translationY = 0f
                }
                if (binding.headerBackground.translationY < DensityUtils2.dpToPx(-164)) {
                    binding.headerBackground.translationY = DensityUtils2.dpToPx(-164)
                }
            }
        })
        binding.recyclerView.adapter = adapter
        binding.emptyView.setClickAction {
            pageNumber = 1
            viewModel.loadSelectTopicList(pageNumber)
        }
        adapter.setOnItemClickListener { view, position ->
            AppInfoUtils.CommodityCardHelper.handleViewClick(view)
            // The tapped position indexes the adapter's data list directly, and a null topicId
            // becomes -1.
            val topicId = (adapter.getDataList()[position] as HotTopicBean.ListBean).topicId
            startActivity(TopicDetailActivity.newIntent(this, topicId ?: -1, 1))
        }
        viewModel.getHotTopic().observe(this) { hotTopicBean ->
            binding.refreshLayout.finishRefresh()
            // Both spinners are stopped because the same observer handles the result of refresh
            // and of load-more.
            binding.refreshLayout.finishLoadMore()
            if (!hotTopicBean.list.isNullOrEmpty()) {
                binding.refreshLayout.resetNoMoreData()
                // New items are appended only for a later page when data is already shown;
                // otherwise the response replaces the adapter's contents.
                if (adapter.getDataList().isNotEmpty() && pageNumber != 1) {
                    adapter.addData(hotTopicBean.list)
                } else {
                    // On replace, an entry with topicId -1 is inserted at the front, so a first
                    // page of 10 topics gives the adapter 11 entries.
                    hotTopicBean.list?.add(0, HotTopicBean.ListBean().apply {
                        topicId = -1
                    })
                    adapter.setData(hotTopicBean.list)
                }
            }
            if (hotTopicBean.list.isNullOrEmpty()) {
                // An empty response shows the empty view only when nothing is loaded yet; pages
                // loaded earlier stay on screen.
                if (adapter.getDataList().isNullOrEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.refreshLayout.visibility = View.GONE
                } else {
                    binding.emptyView.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                }
            } else {
                binding.emptyView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            }
            if (hotTopicBean.list.isNullOrEmpty()) {
                // A null or empty response marks no more data, which blocks load-more until a
                // later non-empty response calls resetNoMoreData.
                binding.refreshLayout.setNoMoreData(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Create the binding before the base class sets up its views
        binding
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from page 1, so coming back from a detail screen replaces all pages
        // loaded before.
        pageNumber = 1
        viewModel.loadSelectTopicList(pageNumber)
    }

    override fun initActionBar(view: View) {
        view.setBackgroundColor(Color.parseColor("#FF694D"))
        view.findViewById<TextView>(ViewIdRes.actionbarTitle).setTextColor(Color.parseColor("#ffffff"))
        view.findViewById<ImageView>(ViewIds.actionbarButtonBack).setImageResource(DrawableRes2.actionbar_button_back_white)

        setToolbarTitle(getString(StringResources.al_topic_list))
        // The bar starts fully transparent, and the scroll listener raises its alpha as the header
        // background moves up.
        customActionBar.background.alpha = 0
    }
}
