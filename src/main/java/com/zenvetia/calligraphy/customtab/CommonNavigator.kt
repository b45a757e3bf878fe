package com.zenvetia.calligraphy.customtab

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

/** A tab title that shows whether its page is the selected one. */
interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)
    fun onDeselected(index: Int, totalCount: Int)
}

/** The mark under the selected title; it is given the titles' bounds once they are laid out. */
interface IPagerIndicator {
    fun onPositionDataProvide(titleBounds: List<Rect>)
    fun onPageSelected(position: Int)
}

/** Gives a navigator its titles and its indicator (null draws none). */
abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int
    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView
    abstract fun getIndicator(context: Context): IPagerIndicator?
}

/**
 * A row of tab titles that scrolls sideways, with the adapter's indicator drawn under them.
 * Setting the adapter builds the titles and selects the first one.
 */
class CommonNavigator(context: Context) : FrameLayout(context) {

    val titleContainer = LinearLayout(context)
    private val indicatorContainer = FrameLayout(context)
    private val scrollView = HorizontalScrollView(context)
    private var indicator: IPagerIndicator? = null
    private var selected = 0

    /** Space before the first title, in pixels. */
    var leftPadding: Int = 0
        set(value) {
            field = value
            titleContainer.setPadding(value, 0, titleContainer.paddingRight, 0)
        }

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            build()
        }

    init {
        scrollView.isHorizontalScrollBarEnabled = false
        val content = FrameLayout(context)
        content.addView(indicatorContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        content.addView(titleContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        scrollView.addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun build() {
        titleContainer.removeAllViews()
        indicatorContainer.removeAllViews()
        val adapter = adapter ?: return
        for (i in 0 until adapter.getCount()) {
            val title = adapter.getTitleView(context, i) as View
            val params = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            if (title is ColorTransitionPagerTitleView) {
                params.leftMargin = title.dp(title.leftMargin)
                params.rightMargin = title.dp(title.rightMargin)
            }
            titleContainer.addView(title, params)
        }
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let {
            indicatorContainer.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        onPageSelected(if (selected < adapter.getCount()) selected else 0)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val bounds = (0 until titleContainer.childCount).map {
            val v = titleContainer.getChildAt(it)
            Rect(v.left, v.top, v.right, v.bottom)
        }
        indicator?.onPositionDataProvide(bounds)
    }

    /** Selects the title at position, deselects the others and scrolls it into view. */
    fun onPageSelected(position: Int) {
        selected = position
        val count = titleContainer.childCount
        for (i in 0 until count) {
            val title = titleContainer.getChildAt(i) as IPagerTitleView
            if (i == position) title.onSelected(i, count) else title.onDeselected(i, count)
        }
        indicator?.onPageSelected(position)
        titleContainer.getChildAt(position)?.let { scrollView.smoothScrollTo(it.left - it.width, 0) }
    }
}
