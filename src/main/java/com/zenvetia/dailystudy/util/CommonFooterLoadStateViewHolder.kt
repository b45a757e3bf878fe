/*
 * Is the footer row view: create inflates the layout, and init wires the retry button to the
 * callback once. After that, bindLoadState only switches which of three views is visible, so the
 * row always reflects the latest LoadState.
 */
package com.zenvetia.dailystudy.util

import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.module.dailylogic.databinding.ItemCommonPageLoadmoreBinding

class CommonFooterLoadStateViewHolder(private val binding: ItemCommonPageLoadmoreBinding,
                                retry: () -> Unit) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is set once for the holder's lifetime. Rebinding never replaces it, so the
     * callback given at creation stays in use.
     */
    init {
        binding.btnRetry.setOnClickListener { retry.invoke() }
    }

    /**
     * Exactly one view is visible per state: Error shows the retry button, Loading the progress
     * row, and NotLoading the no-data message. From CommonFooterLoadStateAdapter, NotLoading
     * arrives only when pagination has reached its end.
     */
    fun bindLoadState(loadState: LoadState) {
        binding.run {
            when (loadState) {
                is LoadState.Error -> {
                    llLoading.visibility = View.GONE
                    btnRetry.visibility = View.VISIBLE
                    noDataMsg.visibility = View.GONE
                }
                is LoadState.Loading -> {
                    llLoading.visibility = View.VISIBLE
                    btnRetry.visibility = View.GONE
                    noDataMsg.visibility = View.GONE
                }
                is LoadState.NotLoading -> {
                    llLoading.visibility = View.GONE
                    btnRetry.visibility = View.GONE
                    noDataMsg.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, retry: () -> Unit): CommonFooterLoadStateViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself. The parent is
            // still passed so the XML layout params resolve against it.
            val binding = ItemCommonPageLoadmoreBinding.inflate(parent.getLayoutInflate(), parent, false)
            return CommonFooterLoadStateViewHolder(binding, retry)
        }
    }
}
