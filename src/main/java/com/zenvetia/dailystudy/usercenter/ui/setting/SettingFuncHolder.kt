package com.zenvetia.dailystudy.usercenter.ui.setting

import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ItemSettingBinding

/**
 * A row of the settings list: its title.
 */
class SettingFuncHolder(private val binding: ItemSettingBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindItem(item: SettingItem) {
        binding.tvTitle.setText(item.titleRes)
    }
}
