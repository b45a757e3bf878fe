/*
 * Wraps a RecyclerView and a pull-to-refresh container, both inflated from pull_recyclerview, and
 * gives them a vertical linear layout manager and a PullHeaderView as refresh header. A scroll
 * listener passes each scroll-state change to an optional state listener. When a position listener
 * is set and the layout manager is linear, it reports the visible range, the counts and a pixel
 * offset. The offset comes from itemSizes, a cache of height and top per position that fills as
 * items become first visible. Positions never seen first add zero, so the offset is only as
 * complete as the scrolling so far.
 */
package com.zenvetia.core.ui

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetia.core.R
import kotlinx.android.synthetic.main.pull_recyclerview.view.*

class PullRecyclerView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    // Keyed by adapter position; SparseArray.append falls back to put for an existing or lower
    // key, so each position keeps its latest measurement.
    private val itemSizes = SparseArray<ItemSize>(0)
    private var scrollStateListener: OnScrollStateListener? = null
    private var scrollPositionListener: OnScrollPositionListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.pull_recyclerview, this, true)
        rv.layoutManager = LinearLayoutManager(context)
        pull_view.setRefreshHeader(PullHeaderView(context))
        rv.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                scrollStateListener?.onStateChanged(this@PullRecyclerView, newState)
            }

            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                if (scrollPositionListener != null) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                        val visibleItemCount = layoutManager.childCount
                        val totalItemCount = layoutManager.itemCount
                        val firstView = recyclerView.getChildAt(0)
                        // The height and top are refreshed from the first child on every scroll; a
                        // cached entry is kept only when no child is attached.
                        var itemSize = itemSizes[firstVisibleItem]
                        if (itemSize == null || firstView != null) {
                            itemSize = ItemSize(firstView?.height ?: 0, firstView?.top ?: 0)
                        }
                        itemSizes.append(firstVisibleItem, itemSize)
                        // Must run after the append above, because computeOffset reads the top of
                        // firstVisibleItem from the cache.
                        val firstViewHeight = computeOffset(firstVisibleItem)
                        scrollPositionListener?.onPositionChanged(this@PullRecyclerView,
                                firstVisibleItem,
                                lastVisibleItem,
                                visibleItemCount,
                                totalItemCount, firstViewHeight)
                    }
                }
            }
        })
    }

    // Scroll offset from the cached heights of the items above position and the cached top of the item at position.
    fun computeOffset(position: Int): Int {
        var itemHeight = 0
        var firstViewHeight = 0
        // Example: with cached heights 100 and 100 for positions 0 and 1, and a top of -30 at
        // position 2, the sum is 200 and the result is 230. At position 0 the range 0..-1 is
        // empty.
        for (i in 0..(position - 1)) {
            val itemSize = itemSizes.get(i)
            itemHeight += (itemSize?.height ?: 0)
        }
        // A negative top means part of the item is scrolled above the edge, so subtracting it adds
        // that hidden part.
        firstViewHeight = itemHeight - (itemSizes[position]?.top ?: 0)
        return firstViewHeight
    }

    fun setAdapter(adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>?) {
        rv.adapter = adapter
    }

    // With a manager that is not a LinearLayoutManager, onScrolled reports no positions at all.
    fun setLayoutManager(layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager?) {
        rv.layoutManager = layoutManager
    }

    // Pixel height and top of an item's view, captured while it was the first child.
    class ItemSize(val height: Int, val top: Int)

    interface OnScrollStateListener {
        fun onStateChanged(recyclerView: PullRecyclerView, newState: Int)
    }

    // The last argument receives the computeOffset value, not a view height.
    interface OnScrollPositionListener {
        fun onPositionChanged(recyclerView: PullRecyclerView,
                              firstVisible: Int,
                              lastVisible: Int,
                              childCount: Int,
                              itemCount: Int, firstViewHeight: Int)
    }
}
