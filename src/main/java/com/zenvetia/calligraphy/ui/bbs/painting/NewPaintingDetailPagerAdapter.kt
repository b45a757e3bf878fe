package com.zenvetia.calligraphy.ui.bbs.painting

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The detail pager's pages: page n shows the painting that the activity's view model holds for
 * position n (PaintingDetailFragment.newInstance(n)). The range is the whole Int range, so the
 * reader can swipe both ways from the middle; pages are kept by position tag, not in a list as long
 * as the position (a state adapter's list would need the half of that range at the first page).
 */
class NewPaintingDetailPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var current: Fragment? = null

    override fun getCount() = Int.MAX_VALUE

    override fun getItem(position: Int): Fragment = PaintingDetailFragment.newInstance(position)

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        current = item as? Fragment
    }

    /** The page on screen. */
    fun getCurrentFragment(): Fragment? = current
}
