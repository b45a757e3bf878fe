/*
 * Shows a paged list of course tip messages, with each fetched item placed after a time header row
 * that it creates itself with id -1. Pull-to-refresh and the retry view reset the page counter to
 * 1, and pull-up increments it. All three then ask the view model for that page. A single LiveData
 * observer finishes the refresh and load-more animations, replaces or appends the adapter data
 * based on the current page value, and switches between the list and the retry view.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.zenvetia.appblogic.databinding.ActivityCourseTipBinding
import com.zenvetia.calligraphy.utils.EventTracker
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.entity.CourseTipEntry
import com.zenvetia.dailystudy.usercenter.utils.JumpLiveRoom
import viewbinding.ViewBindingDelegate

class CourseTipActivity : BaseActivity() {
    private val binding by ViewBindingDelegate(ActivityCourseTipBinding::class.java, this)
    private val viewModel: CourseTipViewModel by viewModels()
    /**
     * The 1-based page last requested; the observer reads it to choose between replacing and
     * appending.
     */
    private var page = 1

    //消息类型，决定列表中的图标
    private val bundleData: String? by lazy { intent?.getStringExtra("bundleData") }

    /**
     * Used as the toolbar title; an empty string if the extra is absent.
     */
    private val bundleDataExt1: String by lazy { intent?.getStringExtra("bundleDataExt1") ?: "" }

    val adapter by lazy {
        CourseTipAdapter(this, bundleData)
    }

    private fun initView() {
        setToolbarTitle(bundleDataExt1)
        // With auto load-more off, the next page is fetched only on an explicit pull-up.
        binding.srlRefresh.setEnableAutoLoadMore(false)
        binding.srlRefresh.setOnLoadMoreListener {
            page++
            viewModel.getClassTipList(page)
        }
        binding.srlRefresh.setOnRefreshListener {
            page = 1
            viewModel.getClassTipList(page)
        }

        binding.rvContent.adapter = adapter
        binding.retryView.action = {
            page = 1
            viewModel.getClassTipList(page)
        }


        // The position indexes adapter.data, which includes the header rows.
        adapter.setOnItemClickListener { view, position ->
            val item = adapter.data[position]
            //时间标题项不响应点击
            if (item.id != -1) {
                EventTracker.track("click_ketixing_xiaoxi", "ketixing")
                JumpLiveRoom.jumpToLiveRoom(item)
            }
        }

        viewModel.getClassTips().observe(this) {
            binding.srlRefresh.finishRefresh()
            binding.srlRefresh.finishLoadMore()
            // A failed page comes without a list: the next pull-up asks for it again.
            if (it.list == null && page > 1) page--
            if (it.list?.isNotEmpty() == true) {
                // Example: items A and B become [header(A.pushTime), A, header(B.pushTime), B], so
                // every item gets its own header, even when neighbouring items share a time.
                val list = it.list?.flatMap { bean ->
                    listOf(CourseTipEntry.ListBean().apply {
                        pushTime = bean.pushTime
                        id = -1
                    }, bean)
                }
                // A refresh or retry sets page to 1, so its result replaces the list instead of
                // being appended.
                if (adapter.data.isNotEmpty() && page != 1) adapter.addData(list)
                else adapter.setData(list)
            }
            // The retry view appears only when this response is empty and nothing is shown yet; an
            // empty later page keeps the existing rows visible.
            if (it.list.isNullOrEmpty() && adapter.data.isNullOrEmpty()) {
                binding.retryView.visibility = View.VISIBLE
                binding.srlRefresh.visibility = View.GONE
            } else {
                binding.retryView.visibility = View.GONE
                binding.srlRefresh.visibility = View.VISIBLE
            }
            // Blocks further pull-ups until a refresh.
            if (!it.hasNextPage) binding.srlRefresh.finishLoadMoreWithNoMoreData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding
        super.onCreate(savedInstanceState)
        initView()
        viewModel.getClassTipList(page)
        EventTracker.track("show_ketixing_page", "ketixing")

    }


}
