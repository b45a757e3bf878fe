/*
 * Holds an inflated ItemUserInterestSelectBinding as a RecyclerView view holder and exposes the
 * binding so that callers can reach its views.
 */
package com.zenvetia.calligraphy.ui.bbs.interest

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.layoutInflater
import com.zenvetia.module.bbs.databinding.ItemUserInterestSelectBinding

class InterestViewHolder(
    val binding: ItemUserInterestSelectBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * The parent supplies layout params, but the view is not attached to it because
         * RecyclerView attaches item views itself.
         */
        fun create(viewGroup: ViewGroup) = InterestViewHolder(
            ItemUserInterestSelectBinding.inflate(layoutInflater(viewGroup), viewGroup, false)
        )
    }
}
