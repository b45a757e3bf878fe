/*
 * Each page gets its own list fragment, created with its type under "bundleData". With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown page reaches resumed.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.core.os.bundleOf

/**
 * The pages of the my-orders screen: one MyOrderListFragment a type, titled by it.
 */
class MyOrderAdapter(fragmentManager: FragmentManager, private val types: List<MyOrderType>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = types.size

    /**
     * Called only when the pager has no fragment for this position yet.
     */
    override fun getItem(position: Int): Fragment =
        MyOrderListFragment().apply { arguments = bundleOf("bundleData" to types[position]) }

    override fun getPageTitle(position: Int): CharSequence = types[position].title
}
