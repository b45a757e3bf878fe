/*
 * Shows a paged list of messages for the category given in the "bundleData" extra. Pull-down
 * refresh and pull-up load-more set pageNumber and ask CourseTipViewModel for that page. The
 * systemMessages observer stops both spinners, puts a time header row before each entry, replaces
 * or appends the adapter data, switches between the empty view and the list, and ends load-more
 * when there is no next page. pageNumber is shared by the listeners and the observer. Tapping a
 * non-header row records a statistics action and then opens a topic, a post or an ad target,
 * chosen by pageType.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.zenvetia.appblogic.databinding.ActivityCourseTipBinding
import com.zenvetia.calligraphy.ui.bbs.advertise.ADView
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseViewModel
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailActivity
import com.zenvetia.calligraphy.utils.None
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.SuccessResult
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.entity.CourseTipEntry
import viewbinding.ViewBindingDelegate
import org.json.JSONObject

class SystemMessageActivity : BaseActivity() {
    private val binding: ActivityCourseTipBinding by ViewBindingDelegate(ActivityCourseTipBinding::class.java, this)
    private val tipViewModel: CourseTipViewModel by viewModels()
    /**
     * Page last requested. It starts at 1, is raised by load-more, is set back to 1 by refresh or
     * the empty-view action, and is lowered again by the observer when a later page comes back
     * without a list.
     */
    private var pageNumber = 1

    /**
     * Asks for the page after the current one. For example, once page 2 has loaded, pageNumber
     * becomes 3 before the request is sent.
     */
    private fun onLoadMore() {
        pageNumber++
        tipViewModel.loadSystemMessageList(pageNumber, bundleData)
    }

    /**
     * Going back to page 1 makes the observer replace the adapter data instead of appending to it.
     */
    private fun onRefresh() {
        pageNumber = 1
        tipViewModel.loadSystemMessageList(pageNumber, bundleData)
    }

    private val advertiseViewModel: AdvertiseViewModel by viewModels()
    /**
     * Message category. It is passed to the view model and the adapter, and onCreate uses it to
     * pick a statistics event. It is null when the extra is missing.
     */
    private val bundleData: String? by lazy { intent?.getStringExtra("bundleData") }
    /**
     * Used as the page title, and is an empty string when the extra is absent.
     */
    private val bundleDataExt: String by lazy {
        intent?.getStringExtra("bundleDataExt1") ?: "" }
    val adapter: SystemMsgAdapter by lazy {
        SystemMsgAdapter(this, bundleData) }

    /**
     * position indexes the adapter's flattened list, so it counts header rows as well as message
     * rows.
     */
    private fun onItemClick(view: View, position: Int) {
        val courseTipEntryDetail = adapter.getData()[position]
        // id -1 marks the time header rows built by the observer, and tapping one does nothing.
        when (courseTipEntryDetail.id) {
            -1 -> None
            else -> {
                // The statistics action is recorded before any navigation, and only for pageType
                // 1, 2 or 3.
                if (courseTipEntryDetail.pageType == 3) {
                    StatisticsHelper.recordAction("click_xitongxiaoxi_xiaoxi", "xitongxiaoxi")
                } else if (courseTipEntryDetail.pageType == 2) {
                    StatisticsHelper.recordAction("click_zixunxiaoxi_xiaoxi", "zixunxiaoxi")
                } else if (courseTipEntryDetail.pageType == 1) {
                    StatisticsHelper.recordAction("click_huodongxiaoxi_xiaoxi", "huodongxiaoxi")
                }
                when (courseTipEntryDetail.pageType) {
                    1 -> {
                        // A missing topicId is passed on as 0.
                        startActivity(
                            TopicDetailActivity.newIntent(
                                this, courseTipEntryDetail.topicId
                                    ?: 0
                            )
                        )
                        SuccessResult(Unit)
                    }

                    2 -> {
                        val taskId = courseTipEntryDetail.taskId ?: 0
                        // Only a positive task id opens a post. For a null or 0 task id the click
                        // is still recorded, but nothing opens.
                        if (taskId > 0) {
                            startActivity(PostDetailActivity.navigate(this, courseTipEntryDetail.taskId ?: 0))
                        }
                        SuccessResult(Unit)
                    }

                    3 -> {
                        // Builds an ad object from the pageDetail path and hands it to
                        // ADView.handleAdClick, which opens the target.
                        val ad = AdvertiseDataObject()
                        ad.setPagePath(courseTipEntryDetail.pageDetail)
                        // Page parameters are only parsed when a page path and page JSON are present
                        ad.setPageParam(
                            if (courseTipEntryDetail.pageDetail.isNullOrEmpty() || courseTipEntryDetail.pageJson.isNullOrEmpty()) null
                            else JSONObject(courseTipEntryDetail.pageJson)
                        )
                        ADView.handleAdClick(ad, null, this, this)
                        SuccessResult(Unit)
                    }

                    else -> {
                        SuccessResult(Unit)
                    }
                }
            }
        }
    }

    private fun initView() {
        setPageTitle(bundleDataExt)
        // With auto load-more turned off, the next page is fetched only on an explicit pull-up.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore() }
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.messageList.adapter = adapter
        // The retry action on the empty view reloads page 1, the same as onRefresh.
        binding.emptyView.action = {
            pageNumber = 1
            tipViewModel.loadSystemMessageList(pageNumber, bundleData)
        }
        adapter.setOnItemClickListener { view, position -> onItemClick(view, position) }
        tipViewModel.systemMessages.observe(this) {
            // Both spinners are stopped on every emission, whichever one started the request.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // A failed page comes without a list: the next pull-up asks for it again.
            if (it.list == null && pageNumber > 1) pageNumber--
            val entryList = it.list
            if (!entryList.isNullOrEmpty()) {
                // Each message is preceded by a time header item marked with id -1
                ArrayList<CourseTipEntry.ListBean>().apply {
                    for (ListBean in entryList) {
                        addAll(listOf(CourseTipEntry.ListBean().apply {
                            pushTime = ListBean.pushTime
                            id = -1
                        }, ListBean))}}
                    .also {
                        // The data is replaced on page 1 or when the adapter is empty, and
                        // appended otherwise. For example, page 1 with 3 messages gives 6 rows,
                        // and page 2 with 2 messages then brings the total to 10.
                        if (adapter.getData().isEmpty() || pageNumber == 1) {
                            adapter.setData(it)
                        }else adapter.addData(it)
                    }
                SuccessResult(Unit)
            } else None

            // The empty view is shown only when this emission has no entries and the adapter holds
            // nothing. A failed later page therefore leaves the existing list visible.
            val emptyState = if (it.list.isNullOrEmpty() && adapter.getData().isNullOrEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
                SuccessResult(Unit)
            } else {
                None
            }
            if (emptyState is None) {
                binding.emptyView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            }

            // Checked on every emission, including the first page, so a single-page result turns
            // off load-more at once.
            if (!it.hasNextPage)
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Initialise the view binding before super.onCreate
        binding
        super.onCreate(savedInstanceState)
        initView()
        // Requests the first page after initView, so the observer and listeners are already set
        // up.
        tipViewModel.loadSystemMessageList(pageNumber, bundleData)
        // Picks the page-view statistics event by category. Any other value, including null,
        // records nothing.
        when (bundleData) {
            "SYSTEM_MESSAGE" -> {
                StatisticsHelper.recordAction("show_xitongxiaoxi_page", "xitongxiaoxi")
            }
            "TASK_NEWS" -> {
                StatisticsHelper.recordAction("show_zixunxiaoxi_page", "zixunxiaoxi")
            }
            "TOPIC" -> {
                StatisticsHelper.recordAction("show_huodongxiaoxi_page", "huodongxiaoxi")
            }
        }
    }
}
