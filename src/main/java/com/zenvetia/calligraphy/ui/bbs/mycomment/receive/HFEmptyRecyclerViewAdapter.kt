/*
 * Adds an empty-state row to the header/footer adapter. When an empty-view factory is set and the
 * data list is empty, the adapter reports a single row of type 1001 and builds it from that
 * factory. Otherwise, rows split into header (999), footer (1000) and content types. Only content
 * rows are bound, through bindItem at the position given by getRealPosition. Header, footer and
 * empty holders fall back to UnknownHolder when no creator yields one.
 */
package com.zenvetia.calligraphy.ui.bbs.mycomment.receive

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.base.HFRecyclerViewAdapter
import com.zenvetia.message.ui.groupnewnotice.UnknownHolder

abstract class HFEmptyRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder> : HFRecyclerViewAdapter<T, VH>() {

    /**
     * While this is null no empty row is ever shown; it is set through setEmptyViewFactory.
     */
    private var emptyViewFactory: ((ViewGroup) -> RecyclerView.ViewHolder)? = null

    override fun getItemCount(): Int {
        // With a factory and no data the count is exactly 1, so headers and footers are not shown
        // either.
        if (emptyViewFactory != null && getOriginList().isEmpty()) return 1
        return super.getItemCount()
    }

    /**
     * 999, 1000 and 1001 mark header, footer and empty rows, so content view types must not use
     * these values. The empty check runs first, then the header check.
     */
    override fun getItemViewType(position: Int): Int {
        if (emptyViewFactory != null && getOriginList().isEmpty()) return 1001
        return if (position < getHeaderCount()) {
            999
        } else if (position > getItemCount() - 1 - getFooterCount()) {
            1000
        } else if (emptyViewFactory != null && getOriginList().isEmpty()) 1001 else getContentItemViewType(position)
    }

    /** Takes the row at [position] of the data out of the list (its post was deleted). */
    fun removeItem(position: Int) = setList(getOriginList().filterIndexed { index, _ -> index != position })

    fun setEmptyViewFactory(holderView: (ViewGroup) -> RecyclerView.ViewHolder) {
        emptyViewFactory = holderView
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        when (getItemViewType(position)) {
            999 -> {}
            1000 -> {}
            1001 -> {}
            else -> {
                // A fallback UnknownHolder is never passed to bindItem.
                if (holder !is UnknownHolder) {
                    bindItem(
                        holder as VH,
                        getRealPosition(position)
                    )
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        when (viewType) {
            999 -> {
                // When no header creator is set, the result is null and an UnknownHolder is
                // returned in its place.
                return getHeaderHolderCreator()?.invoke(parent) as? VH ?: (UnknownHolder(parent) as? VH)!!
            }
            1000 -> {
                return getFooterHolderCreator()?.invoke(parent) as? VH ?: (UnknownHolder(parent) as? VH)!!
            }
            1001 -> {
                return emptyViewFactory?.invoke(parent) as? VH ?: (UnknownHolder(parent) as? VH)!!
            }
            else -> {
                return createItemViewHolder(parent, viewType)
            }
        }
    }
}
