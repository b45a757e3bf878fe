/*
 * Serves a given list of tab fragments to a view pager. getItem hands back the stored instance
 * instead of creating one. Only the current page is resumed, and the others are held at started.
 */
package com.zenvetia.course.ui.vip.newcoursedownload.mydownloading

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The downloading page's tab pages, in the order they are given. */
class MyDownloadingPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = ArrayList<Fragment>()

    fun setFragments(list: List<Fragment>) {
        fragments.clear()
        fragments.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
