/*
 * Banner adapter over a fixed list of the four TrialAddWxType entries. It inflates the same add-wx
 * item layout used by TrialAddWxFragment and passes each entry to TrialBannerViewHolder.bind by
 * position.
 */
package com.zenvetia.bf.trial

import android.view.ViewGroup
import com.zenvetia.bf.databinding.BfItemTrialAddwxBinding
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.calligraphy.base.banner.BannerV

class TrialBannerAdapter : BannerV.BaseBannerAdapter<TrialBannerViewHolder>() {
    /**
     * List order is display order, and the item count is its size, 4.
     */
    private val dataList = arrayListOf(
        TrialAddWxType.FIRST,
        TrialAddWxType.SECOND,
        TrialAddWxType.THIRD,
        TrialAddWxType.FOURTH
    )

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: TrialBannerViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): TrialBannerViewHolder {
        // Passing false leaves attaching the view to the banner, which adds it itself.
        val view = BfItemTrialAddwxBinding.inflate(container.getLayoutInflate(), container, false)
        return TrialBannerViewHolder(view)
    }
}
