/*
 * Footer row for the coupon list that switches between a clickable load-more control and a no-more
 * label. create inflates the footer binding against the parent without attaching it. Each show
 * method makes the root visible and swaps which of the two children is shown.
 */
package com.zenvetia.mall.coupon

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.module.dailylogic.databinding.MallCouponFooterBinding

class CouponAdapterFooter(private val binding: MallCouponFooterBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun showLoadMore(listener: () -> Unit) {
        // Each call replaces the previous click handler, so only the most recent listener runs.
        binding.loadMore.setOnClickListener {
            listener()
        }
        binding.root.visibility = View.VISIBLE
        binding.loadMore.visibility = View.VISIBLE
        binding.noMore.visibility = View.GONE
    }

    fun showNoMore() {
        binding.root.visibility = View.VISIBLE
        binding.loadMore.visibility = View.GONE
        binding.noMore.visibility = View.VISIBLE
    }


    companion object {
        fun create(parent: ViewGroup): CouponAdapterFooter {
            val binding =
                MallCouponFooterBinding.inflate(LayoutInflaterUtils.from(parent), parent, false)
            return CouponAdapterFooter(binding)
        }
    }

}
