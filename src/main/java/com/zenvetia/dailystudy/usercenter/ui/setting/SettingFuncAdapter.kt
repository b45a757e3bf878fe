/*
 * Binds each SettingItem to an ItemSettingBinding row and forwards a tap on the whole row to the
 * callback set by the owning activity.
 */
package com.zenvetia.dailystudy.usercenter.ui.setting

import android.view.View
import android.view.ViewGroup
import com.zenvetia.appblogic.databinding.ItemSettingBinding
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.core.ui.BaseNoHeadRecyclerAdapter

class SettingFuncAdapter : BaseNoHeadRecyclerAdapter<SettingItem, SettingFuncHolder>() {

    private fun dispatchItemClick(holder: SettingFuncHolder, position: Int, view: View) {
        callback?.onItemClick(holder.itemView, position)
    }

    override fun onBindViewHolder(holder: SettingFuncHolder, position: Int) {
        holder.bindItem(getItem(position))
        // The listener is replaced on every bind, so a recycled holder reports its current
        // position; if no callback is set, the tap does nothing.
        holder.itemView.setOnClickListener { view -> dispatchItemClick(holder, position, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingFuncHolder {
        val inflater = parent.getLayoutInflate()
        val binding = ItemSettingBinding.inflate(inflater, parent, false)
        return SettingFuncHolder(binding)
    }
}
