/*
 * Supplies the CommonNavigator with one title view per string in tabs and a single
 * TriangularPagerIndicator. Clicking a title view switches the ViewPager to that view's index,
 * which raises the pager's page-selected event that the indicator setup listens to.
 */
package com.zenvetia.calligraphy.customtab

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zenvetia.calligraphy.customtab.CommonNavigatorAdapter as CommonTitleAdapter
import com.zenvetia.calligraphy.customtab.IPagerIndicator as ShakingAnimator
import com.zenvetia.calligraphy.customtab.IPagerTitleView as ScreenUtils2
import com.zenvetia.calligraphy.customtab.UIUtil as LoadingDialog

class TabTitleAdapter(private val tabs: List<String>, private val pager: ViewPager) :
    CommonTitleAdapter() {
    override fun getCount(): Int = tabs.size

    override fun getIndicator(context: Context): ShakingAnimator {
        val indicator = TriangularPagerIndicator(context)
        indicator.setMode(1)
        indicator.setYOffset(LoadingDialog.dip2px(context, 2.0))
        indicator.setLineHeight(LoadingDialog.dip2px(context, 6.0))
        indicator.setGradientColor(Color.parseColor("#FF6A0B"), Color.parseColor("#FF6A0B"))
        return indicator
    }

    /**
     * i must be below tabs.size, the count that getCount reports. Normal and selected colors are
     * identical, so the two states differ only in their size and bold settings.
     */
    override fun getTitleView(context: Context, i: Int): ScreenUtils2 {
        val view = ColorTransitionPagerTitleView(context)
        view.normalColor = Color.parseColor("#333333")
        view.selectedColor = Color.parseColor("#333333")
        view.setText(tabs[i])
        view.normalSize = 14
        view.selectBold = true
        view.selectedSize = 18
        view.setOnClickListener { selectPage(pager, i, it) }
        return view
    }

    companion object {
        /**
         * Changing currentItem makes ViewPager notify its page-change listeners, so indicator
         * movement and onSelected follow from here.
         */
        private fun selectPage(viewPager: ViewPager, i: Int, view: View) {
            viewPager.currentItem = i
        }
    }
}
