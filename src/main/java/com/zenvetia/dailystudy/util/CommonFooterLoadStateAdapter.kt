/*
 * Supplies the Paging footer row at the bottom of a list: loading, error and end-of-list. It hands
 * its retry callback to each view holder it creates and binds the current LoadState into that
 * holder. It also stretches the row across all columns when the list uses a staggered grid.
 */
package com.zenvetia.dailystudy.util

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class CommonFooterLoadStateAdapter(retry: () -> Unit = {}) : LoadStateAdapter<CommonFooterLoadStateViewHolder>() {

    private var retry: () -> Unit = retry

    override fun onBindViewHolder(holder: CommonFooterLoadStateViewHolder, loadState: LoadState) {
        holder.bindLoadState(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): CommonFooterLoadStateViewHolder {
        return CommonFooterLoadStateViewHolder.create(parent, retry)
    }

    // The base adapter shows the row only for Loading or Error. Also accepting NotLoading with
    // endOfPaginationReached keeps the row in the list, so it can show the end-of-list message.
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return super.displayLoadStateAsItem(loadState)
                || loadState is LoadState.NotLoading && loadState.endOfPaginationReached
    }

    override fun onViewAttachedToWindow(holder: CommonFooterLoadStateViewHolder) {
        super.onViewAttachedToWindow(holder)
        // In a StaggeredGridLayoutManager the footer would otherwise fill a single column. The
        // layout params may be null before layout, hence the safe call.
        holder.itemView.layoutParams?.apply {
            if (this is StaggeredGridLayoutManager.LayoutParams) {
                isFullSpan = true
            }
        }
    }

    // Every state returns the same view type, so a state change rebinds the existing holder
    // instead of creating a new one.
    override fun getStateViewType(loadState: LoadState): Int {
        return 100
    }

    companion object
}
