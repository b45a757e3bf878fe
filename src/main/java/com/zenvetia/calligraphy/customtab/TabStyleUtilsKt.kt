/*
 * Wires a MagicIndicator to a ViewPager. A CommonNavigator built on TabTitleAdapter supplies the
 * tab titles and the indicator, and a FragmentContainerHelper animates the indicator when the
 * pager reports a page selection. Clicking a title changes the pager page, and the page listener
 * forwards that selection first to the helper and then to the optional onSelected callback.
 */
package com.zenvetia.calligraphy.customtab

import android.content.Context
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.zenvetia.calligraphy.customtab.FragmentContainerHelper as IndicatorHelper
import com.zenvetia.calligraphy.customtab.UIUtil as LoadingDialog

object TabStyleUtilsKt {
    fun setUpMagicIndicator(
        context: Context,
        tab: MagicIndicator,
        viewPager: ViewPager,
        tabs: List<String>,
        onSelected: ((Int) -> Unit)?
    ) {
        val navigator = CommonNavigator(context)
        navigator.adapter = TabTitleAdapter(tabs, viewPager)
        navigator.leftPadding = LoadingDialog.dip2px(context, 5.0)
        tab.navigator = navigator

        navigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_NONE

        val helper = IndicatorHelper(tab)
        helper.setInterpolator(OvershootInterpolator(2f))
        helper.setDuration(300)
        // Each call adds another listener to the pager, and none is removed here.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(i: Int) {
                helper.handlePageSelected(i)
                onSelected?.invoke(i)
            }
        })

    }
}
