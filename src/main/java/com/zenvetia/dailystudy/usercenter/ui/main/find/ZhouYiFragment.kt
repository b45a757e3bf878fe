/*
 * Shows a post list on top of HomePrimePostFragment, adding its own header views to the post
 * adapter and refreshing them at lifecycle points. When AppConfig.isZhouyiApp() is true, it
 * replaces the base recommendation headers and skips the base default content. Otherwise both
 * calls fall through to the base class.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.os.Bundle

import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.HomePrimePostFragment
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.SortTabDataObject
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel

class ZhouYiFragment : HomePrimePostFragment() {
    /**
     * This is null when the fragment was built without newInstance, and then setupHeaderViews
     * falls back to skuId 0.
     */
    private val sortData: SortTabDataObject? by lazy {
        arguments?.getParcelable<SortTabDataObject>(ARG_DATA_EXT)
    }

    private var zhouYiHeaderView: ZhouYiHeaderView? = null

    private var oneForOneHeader: OneForOneHeader? = null

    private var recoGXVideoHeader: RecoGXVideoHeader? = null

    companion object {
        private const val ARG_DATA_EXT = "bundleDataExt"

        fun newInstance(sort: SortTabDataObject): ZhouYiFragment {
            return ZhouYiFragment().also {
                it.arguments = Bundle().apply { putParcelable(ARG_DATA_EXT, sort) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Header data is requested again on every resume. Before setupHeaderViews has run the
        // field is null, so these calls do nothing.
        zhouYiHeaderView?.getTodayLuckInfo()
        zhouYiHeaderView?.getDayYiJiInfo()
        zhouYiHeaderView?.refreshTools()
    }

    override fun loadPage(viewModel: PageViewModel) {
        super.loadPage(viewModel)
        // This field is only set in the ZhouYi branch of addRecommendHeaders, so the video refresh
        // happens just there, after each base page load.
        recoGXVideoHeader?.refreshData()
    }

    override fun setupHeaderViews() {
        super.setupHeaderViews()
        val zhouYiHeaderView = ZhouYiHeaderView(this)
        this.zhouYiHeaderView = zhouYiHeaderView
        zhouYiHeaderView.skuId = sortData?.skuId ?: 0
        getPostAdapter().addHeaderView(zhouYiHeaderView)
    }

    override fun addRecommendHeaders() {
        if (AppConfig.isZhouyiApp()) {
            oneForOneHeader = OneForOneHeader(requireContext()).also {
                getPostAdapter().addHeaderView(it)
            }
            recoGXVideoHeader = RecoGXVideoHeader(requireContext()).also{
                getPostAdapter().addHeaderView(it)
            }

            // This header is not kept in a field, so nothing in this class refreshes it later.
            RecommendTopicListHeader(requireContext(), getPostViewModel()).also{
                getPostAdapter().addHeaderView(it)
            }
        } else {
            super.addRecommendHeaders()
        }

    }

    // The ZhouYi app skips the default content of the base fragment.
    override fun initDefaultContent() {
        if (!AppConfig.isZhouyiApp()) {
            super.initDefaultContent()
        }
    }
}
