/*
 * Shows the post list with a PsychologyHeaderView above it, set up from the SortTabDataObject
 * given to newInstance. A statistics event is logged and the header's list is refreshed each time
 * the fragment resumes.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.os.Bundle
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.HomePrimePostFragment
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.SortTabDataObject
import com.zenvetia.calligraphy.utils.StatisticsHelper

class PsychologyFragment : HomePrimePostFragment() {
    private var headerView: PsychologyHeaderView? = null

    private val sortData by lazy {
        // This is null when the fragment has no arguments; initView then falls back to skuId 0.
        arguments?.getParcelable<SortTabDataObject>("bundleDataExt")
    }

    override fun initView() {
        super.initView()
        headerView = PsychologyHeaderView(requireContext())
        // skuId is set before the header is handed to the post adapter.
        headerView!!.skuId = sortData?.skuId ?: 0

        getPostAdapter().addHeaderView(headerView!!)
    }

    override fun onResume() {
        super.onResume()
        StatisticsHelper.logEvent("nutritionpage", "discovery_nutritionpage")
        // headerView is null until initView runs, so the safe call skips the refresh in that case.
        headerView?.adapter?.notifyDataSetChanged()
    }

    companion object {
        fun newInstance(sort: SortTabDataObject): PsychologyFragment {
            val bundle = Bundle()
            bundle.putParcelable("bundleDataExt", sort)

            val fragment = PsychologyFragment()
            fragment.arguments = bundle

            return fragment
        }
    }
}
