/*
 * Extends the post-list fragment by adding a NutritionHeaderView above its posts. The header's sku
 * id comes from the tab object passed to newInstance. Each resume records a page event and rebinds
 * the header's buttons, so red dots pick up flag changes made in screens opened from the header.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.os.Bundle

import com.zenvetia.calligraphy.ui.bbs.home.homeprime.HomePrimePostFragment
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.SortTabDataObject
import com.zenvetia.calligraphy.utils.EventTracker

class NutritionFragment : HomePrimePostFragment() {
    private var headerView: NutritionHeaderView? = null

    companion object Factory{
        fun newInstance(sort: SortTabDataObject): NutritionFragment {
            val bundle = Bundle()
            // This key must match the one read in sortTabLazy.
            bundle.putParcelable("bundleDataExt",sort)
            val fragment = NutritionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * The arguments are read on first access, which is in initView. Missing arguments give null,
     * and skuId then falls back to 0.
     */
    private val sortTabLazy = lazy{
        arguments?.getParcelable<SortTabDataObject>("bundleDataExt")
    }
    private val sortTab: SortTabDataObject? by sortTabLazy

    override fun onResume() {
        super.onResume()
        EventTracker.recordAction("nutritionpage","discovery_nutritionpage")
        // headerView stays null until initView has run, so nothing is refreshed before that.
        headerView?.let {
            it.adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        super.initView()
        headerView = NutritionHeaderView(requireContext())
        headerView?.let {
            it.skuId = sortTab?.skuId ?: 0
            getPostAdapter().addHeaderView(it)
        }
    }
}
