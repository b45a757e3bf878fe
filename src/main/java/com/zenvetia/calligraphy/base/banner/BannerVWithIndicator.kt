/*
 * Keeps a bound dot indicator in step with the banner pager. bindIndicator adds page change
 * listeners that pass scroll offsets to the indicator and stores a listener that sets its dot
 * count. setAdapter registers a DataSetObserver that sends the adapter's real count to that
 * listener on every data change. Each listener holds the indicator only through a WeakReference.
 * Calling bindIndicator before setAdapter lets the first count reach the indicator at once;
 * otherwise it arrives only on the next data change.
 */
package com.zenvetia.calligraphy.base.banner

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference

class BannerVWithIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BannerV(context, attrs, defStyleAttr) {
    private var adapterObserver: DataSetObserver? = null
    private var scrollStateListener: ScrollStateListener? = null
    private var indicatorListener: IndicatorScrollListener? = null
    private var indicator : BannerKoIndicator? = null
    private var pageChangeListener : PageChangeListener? = null
    /**
     * Adapter that adapterObserver is registered on, kept so the next setAdapter call detaches
     * from that adapter and not the new one.
     */
    private var observedAdapter: BaseBannerAdapter<*>? = null


    override fun setAdapter(adapter: BaseBannerAdapter<*>) {
        super.setAdapter(adapter)
        // Unregisters from the previous adapter first, so its later changes cannot resize the
        // indicator after a swap.
        adapterObserver?.let { observedAdapter?.unregisterDataSetObserver(it) }
        adapterObserver = object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()
                // Reads the count from the adapter given to this setAdapter call.
                pageChangeListener?.onIndexChanged(adapter.getRealCount())
            }

            override fun onInvalidated() {
                super.onInvalidated()
            }
        }
        adapter.registerDataSetObserver(adapterObserver!!)
        observedAdapter = adapter
        // Pushes the starting count now, because no onChanged arrives until the data changes.
        pageChangeListener?.onIndexChanged(adapter.getRealCount())
    }

    /**
     * adapter 数据变化时回调真实数量
     */
    interface PageChangeListener{
        fun onIndexChanged(count: Int)
    }

    /** Gives the indicator as many dots as the adapter has real items. */
    private class IndicatorPageListener(indicator: BannerKoIndicator) : PageChangeListener {
        private val indicatorRef = WeakReference(indicator)

        override fun onIndexChanged(count: Int) {
            indicatorRef.get()?.setCount(count)
        }
    }

    /**
     * Sets dragging when a user drag begins and clears it once the pager settles to idle; settling
     * states leave the flag unchanged.
     */
    private class ScrollStateListener(context: Context) : EmptyPageChangeListener(){
        private var dragging = false
        private var contextRef = WeakReference(context)

        override fun onPageScrollStateChanged(state: Int) {
            when(state){
                ViewPager.SCROLL_STATE_DRAGGING ->{
                    dragging = true
                }
                ViewPager.SCROLL_STATE_IDLE ->{
                    if (dragging) {
                        dragging = false
                    }
                }
            }
        }
    }

    private class IndicatorScrollListener(indicator: BannerKoIndicator)
        : EmptyPageChangeListener(){
        private var indicatorRef = WeakReference(indicator)

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // With position 2 and positionOffset 0.5, the selector is drawn halfway between dots 2
            // and 3.
            val refIndicator = indicatorRef.get()
            refIndicator?.moveSelector(position, positionOffset)
        }
        override fun onPageSelected(position: Int) {}
    }

    /**
     * The scroll listeners are created only on the first call, while the count listener is
     * replaced on each call.
     */
    fun bindIndicator(indicator: BannerKoIndicator) {
        this.indicator = indicator
        if (scrollStateListener == null) {
            scrollStateListener = ScrollStateListener(context)
        }
        if (indicatorListener == null) {
            indicatorListener = IndicatorScrollListener(indicator)
        }

        addPageChangeListener(scrollStateListener!!)
        addPageChangeListener(indicatorListener!!)

        pageChangeListener = IndicatorPageListener(indicator)
    }
}
