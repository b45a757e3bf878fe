/*
 * Row for the update entry. It fills icon, title and subtitle, and shows the update marker only
 * when hasUpdate is true. GONE removes the marker from the layout.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.view.View
import com.zenvetia.appblogic.databinding.ItemUpdateMainMineBinding

class MineFuncUpdateHolder(private val binding: ItemUpdateMainMineBinding) : MineFuncBaseHolder(binding.root) {
    override fun bind(type: MineFuncType) {
        binding.ivIcon.setImageResource(type.iconRes)
        binding.tvTitle.text = type.title
        binding.tvSubtitle.text = type.subtitle
        binding.ivIsUpdate.visibility =  if (type.hasUpdate) View.VISIBLE else View.GONE
    }
}
