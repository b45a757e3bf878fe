package com.zenvetia.dailystudy.ofo

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

/**
 * Links tabLayout's tabs to recyclerView's rows through RecyclerTabMediator: tab i stands for row
 * i (scrollMode 1, by position) or for the rows of view type i (scrollMode 0). The mediator moves
 * the list itself, without animation, whatever smoothScroll says.
 */
class TabRecyclerLinkage(
    private val tabLayout: TabLayout,
    private val recyclerView: RecyclerView,
    private val tabCount: Int,
    smoothScroll: Boolean = false,
    private val scrollMode: Int = 0,
    private val onConfigureTab: (TabLayout.Tab, Int) -> Unit,
) {
    fun bind() {
        val configure = onConfigureTab
        RecyclerTabMediator(tabLayout, recyclerView, tabCount, tagExtra = scrollMode,
            strategy = object : RecyclerTabMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int): IntArray {
                    configure(tab, position)
                    return intArrayOf(position, position)
                }
            }).attach()
    }
}
