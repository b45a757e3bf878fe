/*
 * Plain function row: sets icon and title, and reads the subtitle only as a flag for the dot.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.view.View
import com.zenvetia.appblogic.databinding.ItemMainMineBinding

open class MineFuncHolder(private val binding: ItemMainMineBinding) : MineFuncBaseHolder(binding.root) {
    override fun bind(type: MineFuncType) {
        binding.ivIcon.setImageResource(type.iconRes)
        binding.tvTitle.text = type.title
        // A non-empty subtitle shows the dot; GONE removes it from the layout.
        binding.viewDot.visibility = if (type.subtitle.isEmpty()) View.GONE else View.VISIBLE
    }
}
