/*
 * Shows a paged list of credit records from CreditViewModel, with load-more enabled and
 * pull-to-refresh turned off. onCreate sets the content view and calls initView, which creates the
 * adapter and subscribes to creditDetails and lastPageState. Only after that does loadCredits ask
 * for the first page. Each emitted list is handed to the adapter's addList, and reaching the end
 * of the list asks the view model for the next page. A true lastPageState marks the footer as
 * having no more data.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import appres.R
import com.zenvetia.appblogic.databinding.ActivityCreditDetailBinding
import com.zenvetia.core.ui.base.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import viewbinding.ViewBindingDelegate

class CreditDetailActivity : BaseActivity() {
    private val bindingDelegate = ViewBindingDelegate(ActivityCreditDetailBinding::class.java, this)
    val mViewBinding by bindingDelegate

    /**
     * The view model is fetched lazily on first use, and ViewModelProvider returns the same
     * instance for this activity across configuration changes.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(CreditViewModel::class.java)
    }

    private var adapter: CreditDetailAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set from the binding before super.onCreate runs the base class
        // setup.
        setContentView(mViewBinding.root)
        super.onCreate(savedInstanceState)

        mViewBinding
        initView()
        loadCredits()
    }

    private fun loadCredits() {
        viewModel.getCreditDetail()
    }

    private fun onCreditListChanged(list: List<CreditDetail>?) {
        // A null or empty emission shows the empty view in place of the list, even if earlier
        // pages were on screen.
        if (list.isNullOrEmpty()) {
            mViewBinding.emptyView.root.visibility = View.VISIBLE
            mViewBinding.recyclerView.visibility = View.GONE
        } else {
            mViewBinding.emptyView.root.visibility = View.GONE
            mViewBinding.recyclerView.visibility = View.VISIBLE
            // addList passes the page to the adapter, and notifyDataSetChanged redraws every row.
            adapter?.apply {
                addList(list)
                notifyDataSetChanged()
            }

            // This ends the footer's loading state so that the next scroll to the end can request
            // another page.
            mViewBinding.refreshLayout.finishLoadMore()
        }
    }

    private fun onLoadingChanged(lastPage: Boolean?) {
        // A null or false value leaves the footer able to load more.
        if (true == lastPage) {
            mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    private fun onRefreshRequested(it: RefreshLayout) {
        // The load-more listener calls this, since refresh is disabled in initView.
        viewModel.loadNextPage()
    }

    private fun initView() {
        setTitleText(getString(R.string.al_credit_detail_title))
        adapter = CreditDetailAdapter()
        mViewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@CreditDetailActivity)
            // The property is qualified with the activity because, inside apply, a bare adapter
            // refers to the RecyclerView's own property.
            adapter = this@CreditDetailActivity.adapter
        }

        // The observers are registered after the adapter exists, so an emission always finds an
        // adapter to fill.
        viewModel.creditDetails.observe(this, this::onCreditListChanged)
        viewModel.lastPageState.observe(this, this::onLoadingChanged)

        mViewBinding.refreshLayout.setEnableRefresh(false)
        mViewBinding.refreshLayout.setOnLoadMoreListener(this::onRefreshRequested)
    }

    companion object
}
