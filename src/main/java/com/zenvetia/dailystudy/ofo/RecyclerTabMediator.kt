/*
 * Keeps a TabLayout and a RecyclerView in step in both directions. attach() captures the adapter
 * and registers a scroll listener that selects the tab matching the first visible item. It also
 * registers a tab listener that scrolls the list to the tab's target and, optionally, an adapter
 * observer that rebuilds the tabs on every data change. Each tab carries an IntArray tag of three
 * entries: the first two come from the strategy and the third is the jump mode, and both listeners
 * decide by reading it. The mediator and the scroll listener share selectedTabIndex, so a tab
 * already chosen by a click or a sync is not selected again while scrolling.
 */
package com.zenvetia.dailystudy.ofo

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import java.lang.ref.WeakReference
import kg.findFirstVisiblePosition
import kg.findFirstVisiblePositionWithOffset
import kg.findLastVisiblePosition
import kg.scrollToPositionWithOffset

/**
 * RecyclerView 与 TabLayout 联动媒介器：
 *
 * @param tabLayout 关联的 TabLayout
 * @param recyclerView 关联的 RecyclerView
 * @param tabCount 关联的总 Tab 数量
 * @param appBarLayout 关联的 AppBarLayout（若无则不需要处理）
 * @param scrollOffset RecyclerView 需要滚动的偏移量
 * @param autoRefresh 适配器数据变化时是否自动重建 Tab
 * @param tagExtra 写入每个 Tab 标签第三位的联动模式（0 依据 ViewType，1 依据 Position）
 * @param strategy 配置每个 Tab 并返回其标签前两位
 * */
class RecyclerTabMediator(
    private val tabLayout: TabLayout,
    private val recyclerView: RecyclerView,
    private val tabCount: Int,
    private val appBarLayout: AppBarLayout? = null,
    private val scrollOffset: Int = 0,
    private val autoRefresh: Boolean = true,
    private val tagExtra: Int = 0,
    private val strategy: TabConfigurationStrategy,
) {

    /**
     * Guards attach() so it runs once; nothing in this class resets it, so a second call throws.
     */
    private var attached: Boolean = false

    private var adapterObserver: AdapterChangeObserver? = null

    private var scrollListener: TabSyncScrollListener? = null

    private var tabSelectionListener: TabSelectionListener? = null

    /**
     * Adapter captured at attach(); rebuildTabs reads this one, while the sync and the listeners
     * ask recyclerView.adapter at call time.
     */
    private var adapter: RecyclerView.Adapter<*>? = null

    /**
     * Must run after the RecyclerView has an adapter. Listeners are registered before the tabs are
     * built, and rebuildTabs adds each tab with setSelected false, so the initial selection comes
     * from the sync steps at the end.
     */
    fun attach() {
        if (attached)
            throw IllegalStateException("TabLayoutMediator is already attached")
        adapter = recyclerView.adapter ?:
            throw IllegalStateException("TabLayoutMediator attached before RecyclerView has an adapter")
        attached = true
        // Add our custom OnScrollListener
        scrollListener = TabSyncScrollListener(tabLayout, scrollOffset)
        recyclerView.addOnScrollListener(scrollListener!!)
        // Add our custom OnTabSelectedListener
        tabSelectionListener = TabSelectionListener(recyclerView) { position, tabIndex ->
            moveToPosition(position, tabIndex)
        }
        tabLayout.addOnTabSelectedListener(tabSelectionListener!!)
        // Now we'll populate ourselves from the adapter, attaching an
        // observer to use it later to repopulate if the adapter data changes.
        if (autoRefresh) {
            // Registered only when autoRefresh is true; otherwise callers must call rebuildTabs
            // themselves after changing the data.
            adapterObserver = AdapterChangeObserver()
            adapter!!.registerAdapterDataObserver(adapterObserver!!)
        }
        rebuildTabs()
        // Repeats the sync done inside rebuildTabs; with the same items it finds the same tab, and
        // the selectedTabIndex check then makes it a no-op.
        syncSelectedTab()
    }

    /**
     * Scrolls so the item at position sits scrollOffset pixels below the top, choosing the method
     * by where the item lies relative to the visible range. It first suppresses the scroll
     * listener, which stays quiet until the user next drags, and records tabIndex so the listener
     * won't reselect it.
     */
    private fun moveToPosition(position: Int, tabIndex: Int) {
        val destination = position
        val firstVisiblePos = recyclerView.findFirstVisiblePosition()
        val lastVisiblePos = recyclerView.findLastVisiblePosition()
        scrollListener?.setSuppressed(true)
        scrollListener?.selectedTabIndex = tabIndex
        // Target at or above the first visible item: jump straight to it with the offset.
        if (destination <= firstVisiblePos) {
            recyclerView.scrollToPositionWithOffset(destination, scrollOffset)
        } else if (destination <= lastVisiblePos) {
            // Visible target: its child index is destination minus the first visible position.
            // E.g. first 3 and destination 5 give child 2; with top 400 and offset 100 the list
            // scrolls by 300, leaving the item's top at 100.
            val top: Int = recyclerView.getChildAt(destination - firstVisiblePos).top
            recyclerView.scrollBy(0, top - scrollOffset)
        } else {
            // Target below the visible range: bring it on screen, then retry after layout, when it
            // falls into one of the branches above.
            recyclerView.scrollToPosition(destination)
            recyclerView.post { moveToPosition(position, tabIndex) }
        }
        // The AppBar expands only for position 0 and collapses for any other target, both without
        // animation.
        if (destination == 0) {
            appBarLayout?.setExpanded(true, false)
        } else {
            appBarLayout?.setExpanded(false, false)
        }
    }

    /**
     * Selects the tab whose tag contains the view type of the first item visible below
     * scrollOffset; a negative position leaves the selection as it is. The loop has no break, so
     * if several tabs match, the last one ends up selected.
     */
    private fun syncSelectedTab() {
        val firstVisiblePosition = recyclerView.findFirstVisiblePositionWithOffset(scrollOffset)
        if (firstVisiblePosition < 0) {
            return
        }
        // -1 when the RecyclerView has no adapter.
        val itemViewType: Int = recyclerView.adapter?.getItemViewType(firstVisiblePosition) ?: -1
        for (index in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(index)
            val array = tab?.tag as IntArray
            if (array.contains(itemViewType)) {
                if (scrollListener?.selectedTabIndex != index) {
                    scrollListener?.selectedTabIndex = index
                    tabLayout.setScrollPosition(index, 0f, true)
                }
            }
        }
    }

    /**
     * Replaces all tabs with tabCount new ones, a number fixed at construction and independent of
     * the item count. For each index the strategy configures the tab and returns an array whose
     * first two entries go into the tag, so it must return at least two entries; the third tag
     * entry is always tagExtra.
     */
    fun rebuildTabs() {
        tabLayout.removeAllTabs()
        adapter?.also { adapter ->
            val itemCount = adapter.itemCount
            val itemTabCount = tabCount
            for (i in 0 until itemTabCount) {
                val tab = tabLayout.newTab()
                val configuredTag = strategy.onConfigureTab(tab, i)
                tab.tag = intArrayOf(configuredTag[0], configuredTag[1], tagExtra)
                tabLayout.addTab(tab, false)
            }
            // Selection is synced only when there are items to match against.
            if (itemCount > 0) {
                syncSelectedTab()
            }
        }
    }

    /**
     * Follows list scrolling and selects the tab that matches the first visible item, unless a tab
     * click has suppressed it.
     */
    private class TabSyncScrollListener(
        tabLayout: TabLayout,
        private val itemOffset: Int,
    ): RecyclerView.OnScrollListener() {

        /**
         * Held weakly; once the TabLayout is gone, tabCount reads as 0 and scroll events change
         * nothing.
         */
        private val tabLayoutRef = WeakReference(tabLayout)

        /**
         * Previous state, used with scrollState to tell a fling after a drag from a settle that
         * started from idle.
         */
        private var prevScrollState: Int = 0

        private var scrollState: Int = 0

        private var suppressed: Boolean = false

        /**
         * Index of the tab last chosen by this listener or by the mediator; -1 until one is
         * chosen.
         */
        var selectedTabIndex: Int = -1

        fun setSuppressed(suppressed: Boolean) {
            this.suppressed = suppressed
        }

        /**
         * A new drag lifts the suppression set by moveToPosition; this is the only place it is
         * cleared.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            this.prevScrollState = this.scrollState
            this.scrollState = newState
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                suppressed = false
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (suppressed) {
                return
            }
            // With no vertical movement the offset is dropped and the plain first visible item is
            // used.
            val firstVisibleItemPosition = recyclerView.findFirstVisiblePositionWithOffset(if (dy == 0) 0 else itemOffset)
            val itemViewType: Int = recyclerView.adapter?.getItemViewType(firstVisibleItemPosition) ?: -1
            val tabCount = tabLayoutRef.get()?.tabCount ?: 0
            for (index in 0 until tabCount) {
                val tab = tabLayoutRef.get()?.getTabAt(index)
                val array = tab?.tag as? IntArray ?: continue
                // Mode 0 tags match by view type; mode 1 tags match when their first entry equals
                // the first visible position.
                val isCategoryRefresh = array.getOrNull(2) == 0 && array.contains(itemViewType) // 类目刷新并且 Tab 标签包含当前适配器的 ViewType
                val isTitleRefresh = array.getOrNull(2) == 1 && firstVisibleItemPosition == array.first() // 补充头刷新并且首个可见位置与 Tab 标签的首位相同
                if (isCategoryRefresh || isTitleRefresh) {
                    // Both are true unless the list is settling: the text follows a settle only if
                    // it came from a drag, and the indicator only if the settle did not start from
                    // idle. So a fling after a drag updates both, while a settle started from idle
                    // updates neither.
                    val updateText = this.scrollState != RecyclerView.SCROLL_STATE_SETTLING || this.prevScrollState == RecyclerView.SCROLL_STATE_DRAGGING
                    val updateIndicator = this.scrollState != RecyclerView.SCROLL_STATE_SETTLING || this.prevScrollState != RecyclerView.SCROLL_STATE_IDLE
                    // Stops at the first matching tab that differs from the current one; a match
                    // equal to the current tab lets the loop go on.
                    if (selectedTabIndex != index) {
                        selectedTabIndex = index
                        tabLayoutRef.get()?.setScrollPosition(index, 0f, updateText, updateIndicator)
                        break
                    }
                }
            }
        }
    }

    /**
     * Any change notification, whatever its range, rebuilds every tab.
     */
    private inner class AdapterChangeObserver: RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            rebuildTabs()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            rebuildTabs()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            rebuildTabs()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            rebuildTabs()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            rebuildTabs()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            rebuildTabs()
        }
    }

    /**
     * Turns tab selection into a scroll request via moveAction, passing the adapter position and
     * the tab's index.
     */
    private class TabSelectionListener(
        private val recyclerView: RecyclerView,
        private val moveAction: (
            position: Int,
            tabIndex: Int,
        ) -> Unit,
    ): OnTabSelectedListener {

        override fun onTabSelected(tab: Tab) {
            dispatchTabSelection(tab)
        }

        override fun onTabUnselected(tab: Tab) {

        }

        /**
         * Reselecting scrolls again, so tapping the current tab realigns the list to its target.
         */
        override fun onTabReselected(tab: Tab) {
            dispatchTabSelection(tab)
        }

        private fun dispatchTabSelection(tab: Tab) {
            // Tabs without an IntArray tag are ignored. The last entry is the mode, and the first
            // is a view type or, in mode 1, an adapter position.
            val array = tab.tag as? IntArray ?: return
            val tabViewType = array.first()
            if (array.last() == 0) { // 依据 ViewType 跳转
                val adapter = recyclerView.adapter
                val count = adapter?.itemCount ?: 0
                // Linear search for the first item with that view type; if no item has it, nothing
                // scrolls.
                for (index in 0 until count) {
                    if (adapter?.getItemViewType(index) == tabViewType) {
                        moveAction(index, tab.position)
                        break
                    }
                }
            } else { // 依据显式 Position 跳转
                moveAction(tabViewType, tab.position)
            }
        }
    }

    interface TabConfigurationStrategy {

        /**
         * Called once per tab index from 0 to tabCount - 1 on each rebuild; the first two entries
         * of the returned array become the tag's first two entries.
         */
        fun onConfigureTab(tab: Tab, position: Int): IntArray
    }
}
