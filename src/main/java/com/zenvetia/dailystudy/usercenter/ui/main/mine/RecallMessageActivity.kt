/*
 * Shows a paged list of recall messages under the title taken from the intent extra, and opens a
 * painting detail screen when a message row is tapped. onCreate sets up the views through initView
 * and then requests page 1. Refresh, the empty view action and load-more all call
 * loadRecallMsgList with the shared page counter. The recallMsgs observer stops the loading
 * animations, inserts a time header before each message, and then replaces or appends the adapter
 * rows.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.common.TimeUtils2
import app.userinfo.CacheStore as LocalSettings
import com.zenvetia.appblogic.databinding.ActivityCourseTipBinding
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailActivity
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.entity.RecallMsgListEntity
import viewbinding.ViewBindingDelegate

class RecallMessageActivity : BaseActivity() {
    private val binding by ViewBindingDelegate(ActivityCourseTipBinding::class.java, this)
    private val viewModel: CourseTipViewModel by viewModels()
    /**
     * Page of the last request: it starts at 1, is reset to 1 on refresh or retry, and is
     * incremented before each load-more.
     */
    private var page = 1
    private val courseName by lazy { intent?.getStringExtra("bundleDataExt1") ?: "" }

    val requireAdapter: RecallMsgListAdapter by lazy { RecallMsgListAdapter(this) }

    private fun initView() {
        setPageTitle(courseName)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            viewModel.loadRecallMsgList(page)
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            viewModel.loadRecallMsgList(page)
        }
        binding.recyclerView.adapter = requireAdapter
        binding.emptyView.action = {
            page = 1
            viewModel.loadRecallMsgList(page)
        }
        requireAdapter.setOnItemClickListener { _, position ->
            val opusTitle = requireAdapter.getData()[position]
            // Time header rows carry id -1 and ignore taps.
            if (opusTitle.id?.toInt() == -1) return@setOnItemClickListener
            val opusId = opusTitle.opusId ?: 0
            val now = System.currentTimeMillis()
            val recommendTime = opusTitle.recommendTime ?: 0L
            // The flag is true only when TimeUtils2.isSameDay puts recommendTime on the same day
            // as now and no 99 has yet been stored for this opus; a missing recommendTime falls
            // back to 0.
            startActivity(
                NewPaintingDetailActivity.newIntent(
                    this,
                    opusId,
                    TimeUtils2.isSameDay(
                        now,
                        recommendTime
                    ) && LocalSettings.getInt("recallMsgOpusid${opusTitle.opusId}", -1) != 99
                )
            )
            // Stored after the launch, so the first same-day tap on an opus passes true and later
            // taps on it pass false.
            LocalSettings.putInt("recallMsgOpusid${opusTitle.opusId}", 99)
        }
        viewModel.recallMsgs.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // A failed page comes without a list: the next pull-up asks for it again.
            if (it.list == null && page > 1) page--
            if (!it.list.isNullOrEmpty()) {
                // Each message is preceded by a time header item marked with id -1
                val newList = it.list?.let { list ->
                    ArrayList<RecallMsgListEntity>().apply {
                        list.forEach { item ->
                            val timeItem = RecallMsgListEntity().apply {
                                recommendTime = item.recommendTime
                                id = -1
                            }
                            addAll(listOf(timeItem, item))
                        }
                    }
                }
                // Page 1 or an empty adapter replaces the rows, and any other page appends them;
                // for example, two messages become four rows, with a header before each message.
                if (requireAdapter.getData().isEmpty() || page == 1) {
                    requireAdapter.setData(newList)
                } else {
                    requireAdapter.addData(newList)
                }
            }
            // The empty view appears only when this response has no items and the adapter holds
            // none, so a failed load-more keeps the existing rows visible.
            if (it.list.isNullOrEmpty() && requireAdapter.getData().isNullOrEmpty()) {
                binding.emptyView.isVisible = true
                binding.refreshLayout.isVisible = false
            } else {
                binding.emptyView.isVisible = false
                binding.refreshLayout.isVisible = true
            }
            if (it.isLastPage == true) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding
        super.onCreate(savedInstanceState)
        initView()
        viewModel.loadRecallMsgList(page)
    }

    companion object
}
