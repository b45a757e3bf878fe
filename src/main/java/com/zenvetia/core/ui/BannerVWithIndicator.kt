/*
 * Extends BannerV so a bound indicator follows the pages: while the user swipes, a page listener
 * moves the indicator's selector by position and offset, and when the adapter's data changes a
 * DataSetObserver snaps the selector to the adapter's current position with zero offset.
 * setAdapter moves that observer from the previous adapter to the new one, so only the latest
 * adapter reports changes. Calling setAdapter after bindIndicator syncs the selector at once;
 * binding later leaves it unsynced until the next data change or scroll.
 */
package com.zenvetia.core.ui

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference

class BannerVWithIndicator : BannerV {

    private var indicator: BannerKoIndicator? = null
    private var indicatorScrollListener: IndicatorScrollListener? = null
    private var scrollStateListener: ScrollStateTracker? = null
    private var pageChangedListener: OnPageChangedListener? = null

    private var dataSetObserver: DataSetObserver? = null
    private var observedAdapter: BaseBannerAdapter<*>? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrSet: AttributeSet?) : this(context, attrSet, 0)

    constructor(
        context: Context, attrSet: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrSet, defStyleAttr)

    override fun setAdapter(adapter: BaseBannerAdapter<*>) {
        super.setAdapter(adapter)
        // Unhooks the observer from the previous adapter, so that adapter's data changes no longer
        // move the selector.
        dataSetObserver?.let {
            observedAdapter?.unregisterDataSetObserver(it)
        }
        val observer = object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()
                // pageChangedListener is read when the change arrives, so an indicator bound after
                // setAdapter still gets these updates.
                pageChangedListener?.onPageChanged(adapter.getCurrentPosition())
            }

            override fun onInvalidated() {
                super.onInvalidated()
            }
        }
        adapter.registerDataSetObserver(observer)
        pageChangedListener?.onPageChanged(adapter.getCurrentPosition())
        dataSetObserver = observer
        observedAdapter = adapter
    }

    fun bindIndicator(indicator: BannerKoIndicator) {
        this.indicator = indicator
        // Both listener objects are made on the first call and stored; later calls reuse the
        // stored instances.
        val stateListener = scrollStateListener ?: ScrollStateTracker(context)
            .also { this@BannerVWithIndicator.scrollStateListener = it }
        val scrollListener = indicatorScrollListener
            ?: IndicatorScrollListener(indicator).also {
                this@BannerVWithIndicator.indicatorScrollListener = it
            }
        addOnPageChangeListener(stateListener)
        addOnPageChangeListener(scrollListener)
        // Replaced on every call, so data-change snaps go to the most recently bound indicator.
        this.pageChangedListener = ScrollPageChangeListener(indicator)
    }

    fun interface OnPageChangedListener {
        fun onPageChanged(idx: Int)
    }

    /**
     * DRAGGING sets the flag and IDLE clears it; SETTLING leaves it as it was.
     */
    private class ScrollStateTracker(context: Context) :
        BannerPageListener() {

        private val contextRef = WeakReference<Context>(context)
        private var isScrolling = false

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager.SCROLL_STATE_DRAGGING -> isScrolling = true
                ViewPager.SCROLL_STATE_IDLE -> isScrolling = false
            }
        }
    }

    private class ScrollPageChangeListener(indicator: BannerKoIndicator) : OnPageChangedListener {
        /**
         * A weak reference lets the indicator be collected while this listener is still held;
         * after that, page changes do nothing.
         */
        private val indicatorRef = WeakReference<BannerKoIndicator>(indicator)
        override fun onPageChanged(idx: Int) {
            val indicator = indicatorRef.get()
            indicator?.moveSelector(idx, 0f)
        }
    }

    private class IndicatorScrollListener(indicator: BannerKoIndicator) : BannerPageListener() {
        private val indicatorRef = WeakReference<BannerKoIndicator>(indicator)

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Passes the pair straight on, so halfway from page 2 to page 3 gives moveSelector(2,
            // 0.5f).
            indicatorRef.get()?.moveSelector(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
        }
    }
}
