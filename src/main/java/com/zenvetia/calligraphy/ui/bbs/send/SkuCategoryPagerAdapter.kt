/*
 * Pages SkuBean categories as tabs, one CategoryItemFragment per entry titled by skuTypeName. The
 * preselected SKU is handed only to the page whose skuType matches it, and indexOfSelectedSku
 * finds that page.
 */
package com.zenvetia.calligraphy.ui.bbs.send

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuBean

class SkuCategoryPagerAdapter(
    fragmentManager: FragmentManager,
    private val dataList: List<SkuBean>,
    private val selectedSku: SkuBean? = null,
    private val selectable: Boolean = false
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var currentFragment: Fragment? = null

    /**
     * FragmentPagerAdapter calls this only when it has no fragment for the position yet, so the
     * arguments are fixed when the page is first made.
     */
    override fun getItem(position: Int): CategoryItemFragment {
        return CategoryItemFragment.newInstance(
            dataList[position],
            selectedSku?.takeIf { it.skuType == dataList[position].skuType },
            selectable
        )
    }

    /**
     * Returns the first index whose skuType equals the selected SKU's, or -1 if none is selected
     * or none matches; for types [A, B, C] with B selected it gives 1.
     */
    fun indexOfSelectedSku(): Int {
        if (selectedSku != null) {
            dataList.forEachIndexed { index, it ->
                if (it.skuType == selectedSku.skuType) {
                    return index
                }
            }
        }
        return -1
    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return dataList[position].skuTypeName
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // as? leaves null when the pager hands over a non-Fragment object.
        currentFragment = `object` as? Fragment
    }

}
