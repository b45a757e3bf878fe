/*
 * Shows a refreshable, paged list of either the people the user follows or the user's followers,
 * chosen by the AttentionType in the launch intent's extras. The activity only renders and
 * forwards. It wires pull-to-refresh and load-more to MyAttentionViewModel, observes that view
 * model's LiveData to append or replace adapter rows and switch the empty view, and passes
 * follow-button taps to it after updating the row locally. Launch it through newIntent; without
 * that extra, onCreate returns before any view setup.
 */
package com.zenvetia.calligraphy.ui.bbs.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import viewbinding.ViewBindingDelegate

import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.ui.bbs.user.UserPageActivity
import com.zenvetia.calligraphy.utils.EventTracker
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.module.bbs.R
import com.zenvetia.module.bbs.databinding.ActivityMyAttentionBinding

class MyAttentionActivity : BaseActivity() {

    /**
     * Read once from the "bundleData" extra that newIntent writes. It is null when the activity is
     * started without that extra, which onCreate checks before initView relies on it with !!.
     */
    val attentionType by lazy { intent?.extras?.getParcelable<AttentionType>("bundleData")  }
    private val mViewBinding: ActivityMyAttentionBinding by ViewBindingDelegate(ActivityMyAttentionBinding::class.java, this)
    /**
     * One adapter instance lives across all pages: addList appends rows and setList replaces them.
     */
    private var mAdapter = AttentionAdapter()
    protected val viewModel : MyAttentionViewModel by lazy {
        ViewModelProvider(this).get(MyAttentionViewModel::class.java)
    }

    /**
     * Ends whichever indicator is active, using the layout's state to tell whether the last
     * request came from pull-to-refresh or load-more; any other state is left alone. The check is
     * posted to the layout's message queue, so it runs on the UI thread after work already queued
     * there.
     */
    private fun stopRefreshing(){
        mViewBinding.refreshLayout.layout.post {
            when (mViewBinding.refreshLayout.state){
                RefreshState.Refreshing -> mViewBinding.refreshLayout.finishRefresh()
                RefreshState.Loading -> mViewBinding.refreshLayout.finishLoadMore()
                else -> {}
            }
        }
    }

    /**
     * Order matters: every observer and listener is registered before autoRefresh at the end
     * starts the first load.
     */
    private fun initView() {
        if (attentionType == AttentionType.ATTENTION){
            setTitle(AppContextHolder.app.getString(R.string.MyAttentionActivity_string_my_focus))
            mViewBinding.emptyView.setNoDataText(AppContextHolder.app.getString(R.string.MyAttentionActivity_string_no_focus))
            EventTracker.trackEvent(pageKey = "my_guanzhu", actionKey = "my_guanzhu_show")
        }else{
            setTitle(AppContextHolder.app.getString(R.string.MyAttentionActivity_string_my_fans))
            mViewBinding.emptyView.setNoDataText(AppContextHolder.app.getString(R.string.MyAttentionActivity_string_no_fans))
            EventTracker.trackEvent(pageKey = "my_fensi", actionKey = "my_fensi_show")
        }
        // Only non-empty lists are handled here. An empty result leaves visibility unchanged, and
        // showEmpty decides whether the empty view appears.
        viewModel.dataList.observe(this){
            if (!it.isNullOrEmpty()){
                mViewBinding.emptyView.visibility = View.GONE
                mViewBinding.recyclerView.visibility = View.VISIBLE
                val currentPage = viewModel.currentPage.value
                val resetPage = viewModel.firstPage
                // A result for firstPage replaces all rows and scrolls to the top, so a
                // pull-to-refresh does not duplicate rows. Any other page, for example the second
                // load-more, is appended. A null currentPage is also treated as a later page and
                // appended.
                if (currentPage == null || currentPage!= resetPage){
                    mAdapter.addList(it)
                }else{
                    mAdapter.setList(it)
                    mViewBinding.recyclerView.scrollToPosition(0)
                }
                mAdapter.notifyDataSetChanged()
            }
        }
        mViewBinding.recyclerView.adapter = mAdapter
        mAdapter.setAttentionItemListener(object : AttentionItemListener{
            override fun onAvatarClick(item: AttentionBean) {
                startActivity(UserPageActivity.createIntent(this@MyAttentionActivity,item.userId))
            }

            override fun onAttentionClick(item: AttentionBean) {
                val avatar = item.avatar ?: ""
                val nickName = item.nickName ?: ""
                // Each tap flips between a pair of statuses, 0 and 1 or 2 and 3, so whether the
                // other user follows back is kept. Any other status value changes nothing. The row
                // is updated before the request is sent, so the button changes at once, and
                // nothing from the request comes back to this listener.
                when(item.attentionStatus){
                    //未关注
                    0 ->{
                        item.attentionStatus = 1
                        viewModel.followUser(item.userId,avatar,nickName)
                    }
                    //已关注
                    1 ->{
                        item.attentionStatus = 0
                        viewModel.unfollowUser(item.userId)
                    }
                    //对方已关注，未回关
                    2 ->{
                        item.attentionStatus = 3
                        viewModel.followUser(item.userId,avatar,nickName)
                    }
                    //互相关注
                    3 ->{
                        item.attentionStatus = 2
                        viewModel.unfollowUser(item.userId)
                    }
                }
                mAdapter.notifyDataSetChanged()
            }

            override fun onItemLongClick(item: AttentionBean) {
            }

        })
        mViewBinding.recyclerView.addItemDecoration(
                SimpleItemDecoration.Builder()
                        .setDividerHeight(DisplayUtils.dpToPx(this, 0.5f).toInt())
                        .setDividerColor(Color.parseColor("#ededed"))
                        .setMarginLeft(DisplayUtils.dpToPx(this, 15f).toInt())
                        .setMarginRight(DisplayUtils.dpToPx(this, 15f).toInt())
                        .build())
        viewModel.showEmpty.observe(this){
            if (it){
                mViewBinding.emptyView.visibility = View.VISIBLE
                mViewBinding.recyclerView.visibility = View.GONE
            }
        }
        viewModel.hideList.observe(this){
            if (it)mViewBinding.recyclerView.visibility = View.GONE
        }


        // The type name is the only request parameter, and this same object is reused for every
        // refresh and load-more.
        val params = JsonObject().apply {
            addProperty("type", attentionType!!.name)
        }
        mViewBinding.refreshLayout.setOnRefreshListener { viewModel.refresh(params) ; }
        mViewBinding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore(params) }
            viewModel.refreshComplete.observe(this){ if (it) stopRefreshing() }
            viewModel.noMoreData.observe(this){ if (it)mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData() }
            // Triggers the refresh listener, which makes the first-page request.
            mViewBinding.refreshLayout.autoRefresh()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Access the binding before the base class setup
        mViewBinding
        super.onCreate(savedInstanceState)
        // Without a type there is nothing to request, so the screen gets no title, listeners or
        // observers.
        if (attentionType==null) {
            return
        }
        initView()
    }

    companion object ActivityLauncher{
        /**
         * Writes the Parcelable under the same "bundleData" key that attentionType reads.
         */
        fun newIntent(context: Context, type: AttentionType): Intent{
            val intent = Intent(context,MyAttentionActivity::class.java)
            intent.putExtras(Bundle().apply { putParcelable("bundleData",type) })
            return intent
        }
    }
}
