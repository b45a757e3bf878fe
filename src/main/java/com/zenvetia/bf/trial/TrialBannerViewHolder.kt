package com.zenvetia.bf.trial

import com.zenvetia.bf.databinding.BfItemTrialAddwxBinding
import com.zenvetia.calligraphy.base.banner.BannerV

/** One page of the add-teacher banner: the page's name, description and picture. */
class TrialBannerViewHolder(private val binding: BfItemTrialAddwxBinding) : BannerV.BannerItemHolder(binding.root) {
    fun bind(type: TrialAddWxType) {
        binding.tvName.text = type.showName
        binding.tvDesc.text = type.desc
        binding.ivImage.setImageResource(type.resId)
    }
}
