package com.zenvetia.dailystudy.usercenter.order.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A pager of fragments with tab titles, in the order they were added. T names the kind of page a
 * screen keeps in it; TabAdapter(manager) without it is a pager of any fragments.
 */
open class TabAdapter<T>(manager: FragmentManager) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<CharSequence>()

    fun addFragment(fragment: Fragment, title: CharSequence) {
        fragments.add(fragment)
        titles.add(title)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}

fun TabAdapter(manager: FragmentManager): TabAdapter<Fragment> = TabAdapter<Fragment>(manager)
