/*
 * Builds each tab's fragment on demand from the ids given at construction. FragmentPagerAdapter
 * keeps the fragments it has built, and only the shown tab is resumed.
 */
package com.zenvetia.calligraphy.ui.bbs.clock

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The check-in topic's two tabs: its posts, then the courses recommended for the topic's sku.
 */
class ClockInTopicPagerAdapter(
    fragmentManager: FragmentManager,
    private val titles: List<String>,
    private val activityId: Int,
    private val skuId: Int
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = titles.size

    /**
     * Position 0 gets the post list and every other position gets the course fragment, so a titles
     * list longer than two repeats the course tab.
     */
    override fun getItem(position: Int): Fragment = if (position == 0) {
        ClockInTopicPostFragment.newInstance(activityId)
    } else {
        ClockInTopicCourseFragment.newInstance(activityId, skuId)
    }

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
