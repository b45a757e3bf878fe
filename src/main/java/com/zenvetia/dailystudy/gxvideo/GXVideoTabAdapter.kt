/*
 * Gives a ViewPager2 one page for each tab bean, and GXVideoListFragment.newInstance builds each
 * page from its bean. The count, the category lookup and fragment creation all read the same tabs
 * list, so a position points to the same tab in all three while the list is unchanged.
 */
package com.zenvetia.dailystudy.gxvideo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenvetia.dailystudy.gxvideo.bean.GXVideoTabBean

class GXVideoTabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private var tabs = emptyList<GXVideoTabBean>()

    override fun getItemCount(): Int {
        return tabs.size
    }

    fun getCategoryAt(position: Int): String {
        return tabs[position].videoCategory
    }

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        return GXVideoListFragment.newInstance(tab)
    }

    fun setTabs(list: List<GXVideoTabBean>) {
        tabs = list
    }
}
