/*
 * Reuses HomePrimePostFragment's post list and puts a PaintingHeader above the posts.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.os.Bundle
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.HomePrimePostFragment
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.SortTabDataObject

class PaintingFragment : HomePrimePostFragment() {
    override fun initView() {
        super.initView()
        // Each initView call adds a new PaintingHeader to the post adapter.
        getPostAdapter().addHeaderView(PaintingHeader(requireContext()))
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        fun newInstance(sort: SortTabDataObject): PaintingFragment {
            val bundle = Bundle()
            // PsychologyFragment reads its sort data back under this same key.
            bundle.putParcelable("bundleDataExt", sort)

            val fragment = PaintingFragment()
            fragment.arguments = bundle

            return fragment
        }
    }
}
