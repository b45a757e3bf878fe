/*
 * Supplies pager fragments for a list of (title, id) tabs. The fragment for a tab is chosen by
 * matching its title against localized strings, and its item id comes from the title's hash. After
 * replaceTabs, the caller must call notifyDataSetChanged. Formal and trail fragments then stay
 * only if tab id 1 or 2 is still in the list.
 */
package com.zenvetia.dailystudy.learn.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.dailystudy.learn.ui.FormalCourseContainerFragment
import com.zenvetia.dailystudy.learn.ui.PublicClassFragmentNew
import com.zenvetia.dailystudy.learn.ui.TodayCourseListFragment
import com.zenvetia.dailystudy.learn.ui.TrailCourseFragment
import app.res.StringResources
import app.res2.StringIds

class LearnMainVpAdapter(fragmentManager: FragmentManager, mMainTabs: ArrayList<Pair<String,Int>>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * This is the very list passed to the constructor, so replaceTabs also changes the caller's
     * list.
     */
    val tabs = mMainTabs

    /**
     * Returns POSITION_UNCHANGED when any tab has this id, and POSITION_NONE otherwise. For
     * example, with ids [0, 1], a TrailCourseFragment checks id 2 and is removed.
     */
    private fun findTabPosition(tabId: Int): Int {
        val isExit = tabs.any { it.second == tabId }
        return if (isExit) POSITION_UNCHANGED else POSITION_NONE
    }

    /**
     * 刷新tabs
     */
    fun replaceTabs(dataList: List<Pair<String, Int>>) {
        tabs.clear()
        tabs.addAll(dataList)
    }

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment {
        // A title that matches none of the strings falls back to the public-class fragment.
        return when (tabs[position].first) {
            AppContextHolder.appContext.getString(StringResources.today_txt) -> TodayCourseListFragment.newInstance()
            AppContextHolder.appContext.getString(StringIds.formal_txt) -> FormalCourseContainerFragment()
            AppContextHolder.appContext.getString(StringIds.trail_text) -> TrailCourseFragment.newInstance()
            AppContextHolder.appContext.getString(StringIds.public_text) -> PublicClassFragmentNew.create()
            else -> PublicClassFragmentNew.create()
        }
    }

    override fun getItemId(position: Int): Long {
        // FragmentPagerAdapter looks up fragments by this id, so a tab keeps its fragment when it
        // moves, as long as its title is unchanged.
        return tabs[position].first.hashCode().toLong()
    }

    override fun getItemPosition(fragment: Any): Int {
        return when (fragment) {
            is FormalCourseContainerFragment -> findTabPosition(1)
            is TrailCourseFragment -> findTabPosition(2)
            else -> super.getItemPosition(fragment)
        }
    }

    var currentFragment: Fragment? = null
        private set

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        // This becomes null whenever the primary item is not a Fragment.
        currentFragment = item as? Fragment
    }
}
