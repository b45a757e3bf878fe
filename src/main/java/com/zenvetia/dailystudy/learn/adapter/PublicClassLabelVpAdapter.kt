/*
 * setData replaces the whole sku list and notifies; the pager then builds each page's fragment
 * from its sku when it needs one.
 */
package com.zenvetia.dailystudy.learn.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zenvetia.calligraphy.customtab.PublicClassSkuBean
import com.zenvetia.dailystudy.learn.ui.PublicClassLabelFragment

/** One PublicClassLabelFragment page per public course series. */
class PublicClassLabelVpAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var list: List<PublicClassSkuBean> = emptyList()

    fun setData(data: List<PublicClassSkuBean>) {
        list = data
        notifyDataSetChanged()
    }

    override fun getCount() = list.size

    /**
     * Returns a new fragment on each call; the state adapter saves and restores pages, and only
     * the current page is resumed.
     */
    override fun getItem(position: Int): Fragment = PublicClassLabelFragment.newInstance(list[position])
}
