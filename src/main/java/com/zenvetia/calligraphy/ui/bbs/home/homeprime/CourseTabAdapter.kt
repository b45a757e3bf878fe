/*
 * Feeds a tab strip with one title view per course entry, in list order. Tapping a tab moves the
 * ViewPager2 to the same index and records a statistics action carrying that tab's name. No
 * indicator is drawn under the tabs.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zenvetia.calligraphy.customtab.ColorTransitionPagerTitleView
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.R
import com.zenvetia.calligraphy.customtab.CommonNavigatorAdapter
import com.zenvetia.calligraphy.customtab.IPagerIndicator
import com.zenvetia.calligraphy.customtab.IPagerTitleView

class CourseTabAdapter(
    private val list: List<RecommendCourseViewObject>,
    private val viewPager: ViewPager2
) :
    CommonNavigatorAdapter() {
    /**
     * The tab count follows the course list, so it must match the pager adapter's item count for
     * tab index and page index to line up.
     */
    override fun getCount(): Int {
        return list.size
    }

    /**
     * Both sizes are 16, so selection changes only the color (grey to red), boldness and the drawn
     * background, not the text size.
     */
    override fun getTitleView(context: Context, pos: Int): IPagerTitleView {
        val colorTitleView = ColorTransitionPagerTitleView(context)
        colorTitleView.normalColor = Color.parseColor("#666666")
        colorTitleView.selectedColor = Color.parseColor("#E8252B")
        colorTitleView.setText(list[pos].getTabName())
        colorTitleView.normalSize = 16
        colorTitleView.selectBold = true
        colorTitleView.selectedSize = 16
        colorTitleView.setSelectedTextViewBg(R.drawable.keycourse_tab_selected_bg)
        colorTitleView.bgPaddingLeft = 16
        colorTitleView.bgPaddingRight = 16
        colorTitleView.bgPaddingTop = 6
        colorTitleView.bgPaddingBottom = 6
        // The listener captures pos, so tapping the tab at index 2 sets the pager to item 2.
        colorTitleView.setOnClickListener {
            onTabClick(viewPager = viewPager, position = pos, list = list, view = it)
        }

        return colorTitleView
    }

    /**
     * Returning null means no underline indicator is drawn; selection shows only through the title
     * view's own styling.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }

    private fun onTabClick(viewPager: ViewPager2, position: Int, list: List<RecommendCourseViewObject>, view: View) {
        viewPager.currentItem = position
        StatisticsHelper.recordActions("242", "discovery_homepage", arrayOf(list[position].getTabName().toString()))
    }
}
