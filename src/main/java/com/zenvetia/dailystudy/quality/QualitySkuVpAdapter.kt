/*
 * Pages one QualityCourseSkuFragment per SKU entry, passing the entry and its index. submitList
 * swaps the list and tells the pager to redraw, and only the page on screen is resumed.
 */
package com.zenvetia.dailystudy.quality

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zenvetia.calligraphy.customtab.QualitySkuConfigEntity

/** One QualityCourseSkuFragment page per course SKU. */
class QualitySkuVpAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var list: List<QualitySkuConfigEntity> = emptyList()

    fun submitList(data: List<QualitySkuConfigEntity>) {
        list = data
        notifyDataSetChanged()
    }

    override fun getCount() = list.size

    /**
     * POSITION_NONE makes the pager rebuild every page after submitList instead of keeping the old
     * fragments.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun getItem(position: Int): Fragment = QualityCourseSkuFragment.newInstance(list[position], position)
}
