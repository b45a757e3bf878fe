/*
 * Turns the mall home's category tabs into pages: each position makes a MallSkuProdFragment for
 * that tab's id and takes the tab's name as the page title. setData only swaps the list, so the
 * caller has to notify the adapter afterwards before the pager sees the new count.
 */
package com.zenvetia.mall.home.mall

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zenvetia.mall.home.mall.bean.MallCategroyBean

/** The mall home's lower pager: one page of products per category tab. */
class MallSkuAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var tabs: List<MallCategroyBean> = emptyList()

    fun setData(list: List<MallCategroyBean>) {
        tabs = list
    }

    override fun getCount() = tabs.size

    override fun getItem(position: Int): Fragment = MallSkuProdFragment.newInstance(tabs[position].id())

    override fun getPageTitle(position: Int): CharSequence? = tabs[position].name()
}
