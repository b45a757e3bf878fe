/*
 * Builds a CommonNavigator with one colour-changing title per pair, puts it on the indicator, and
 * keeps the indicator following the pager. followed maps each pager weakly to its latest
 * indicator, so each pager gets a single page-change listener that forwards to whichever strip was
 * bound last.
 */
package customtab

import android.content.Context
import androidx.viewpager.widget.ViewPager
import android.graphics.Color
import com.zenvetia.calligraphy.customtab.ColorTransitionPagerTitleView
import com.zenvetia.calligraphy.customtab.CommonNavigator
import com.zenvetia.calligraphy.customtab.CommonNavigatorAdapter
import com.zenvetia.calligraphy.customtab.IPagerIndicator
import com.zenvetia.calligraphy.customtab.IPagerTitleView
import com.zenvetia.calligraphy.customtab.MagicIndicator

/**
 * Puts the titles of a pager's tabs (the first of each pair) into a tab strip, and keeps the strip
 * on the pager's page. Binding again replaces the titles.
 */
object TabIndicatorBinder {

    /** The strip each pager already keeps on its page. */
    private val followed = java.util.WeakHashMap<ViewPager, java.lang.ref.WeakReference<MagicIndicator>>()

    /**
     * Only each pair's first element is read; its place in the list is the page index.
     */
    fun bindTabs(context: Context, indicator: MagicIndicator, viewPager: ViewPager, tabs: List<Pair<String, Int>>) {
        val navigator = CommonNavigator(context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = tabs.size
            // Returning null draws no line under the titles.
            override fun getIndicator(context: Context): IPagerIndicator? = null
            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                ColorTransitionPagerTitleView(context).apply {
                    normalColor = Color.parseColor("#666666")
                    selectedColor = Color.parseColor("#333333")
                    normalSize = 14
                    selectedSize = 17
                    selectBold = true
                    text = tabs[index].first
                    setOnClickListener { viewPager.currentItem = index }
                }
        }
        indicator.navigator = navigator
        // put returns the previous entry, so only a pager's first binding adds a listener; later
        // bindings just swap the reference that listener reads.
        if (followed.put(viewPager, java.lang.ref.WeakReference(indicator)) == null) {
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    followed[viewPager]?.get()?.onPageSelected(position)
                }
            })
        }
        // The listener fires only on page changes, so the new strip is set to the current page
        // here.
        indicator.onPageSelected(viewPager.currentItem)
    }
}
