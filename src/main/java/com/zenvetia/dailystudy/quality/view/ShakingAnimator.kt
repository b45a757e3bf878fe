/*
 * attach rebuilds the tabs, stores each provider's IntArray in its tab's tag, then adds a tab
 * listener and a scroll listener that share the syncing flag. When the user taps a tab, the list
 * jumps to the first row whose view type equals the tag's first entry. A scroll maps the first
 * visible row's view type to a tab and selects it while syncing is set. The tab listener then
 * reports the selection as no user click and does not scroll back.
 */
package com.zenvetia.dailystudy.quality.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

/**
 * Links a TabLayout to the rows of a RecyclerView: each tab stands for the rows whose view types
 * its provider returns (first and last). Tapping a tab scrolls to its first row; scrolling the
 * list selects the tab of the first visible row.
 */
class ShakingAnimator(
    private val tabLayout: TabLayout,
    private val recyclerView: RecyclerView,
    private val tabCount: Int,
    private val appBarLayout: AppBarLayout? = null,
    private val tabConfigProvider: TabConfigProvider,
    private val tabListener: TabListener? = null,
) {
    /**
     * Returns the view types the tab covers. Only the first entry picks where a tap scrolls, but
     * every entry counts when a row is matched to a tab.
     */
    interface TabConfigProvider {
        fun onConfigureTab(tab: TabLayout.Tab, i: Int): IntArray
    }

    interface TabListener {
        fun onTabSelected(tab: TabLayout.Tab?, position: Int, isUserClick: Boolean)
        fun onTabUnselected(tab: TabLayout.Tab?)
    }

    /** True while the list follows a tab, so its scrolling does not select tabs back. */
    private var syncing = false

    fun attach() {
        // Clears the old listeners and tabs so a second attach does not stack duplicate tabs or
        // tab callbacks.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.removeAllTabs()
        for (i in 0 until tabCount) {
            val tab = tabLayout.newTab()
            tab.tag = tabConfigProvider.onConfigureTab(tab, i)
            // Passing false leaves the tab unselected, so no tab is selected until a scroll or a
            // tap.
            tabLayout.addTab(tab, false)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val userClick = !syncing
                tabListener?.onTabSelected(tab, tab.position, userClick)
                if (userClick) scrollTo(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tabListener?.onTabUnselected(tab)
            }

            // Tapping the tab that is already selected scrolls back to its first row.
            override fun onTabReselected(tab: TabLayout.Tab) {
                scrollTo(tab)
            }
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
                val index = tabIndexOf(first)
                // An index of -1 means no tag lists the row's view type, and the selection is left
                // as it is.
                if (index >= 0 && index != tabLayout.selectedTabPosition) {
                    syncing = true
                    tabLayout.getTabAt(index)?.select()
                    syncing = false
                }
            }
        })
    }

    private fun tabIndexOf(position: Int): Int {
        if (position < 0) return -1
        val viewType = recyclerView.adapter?.getItemViewType(position) ?: return -1
        // The first tab whose tag contains the view type wins. With tags [2,3] and [3,4], view
        // type 3 maps to tab 0.
        return (0 until tabLayout.tabCount).firstOrNull { i ->
            (tabLayout.getTabAt(i)?.tag as? IntArray)?.contains(viewType) == true
        } ?: -1
    }

    private fun scrollTo(tab: TabLayout.Tab) {
        val types = tab.tag as? IntArray ?: return
        val adapter = recyclerView.adapter ?: return
        // Searches every row in turn for the tab's first view type. If no row has it, the list
        // does not scroll.
        val position = (0 until adapter.itemCount).firstOrNull { adapter.getItemViewType(it) == types.first() } ?: return
        // Expands the app bar only when the target is row 0 and collapses it otherwise, with no
        // animation.
        appBarLayout?.setExpanded(position == 0, false)
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
            ?: recyclerView.scrollToPosition(position)
    }
}
