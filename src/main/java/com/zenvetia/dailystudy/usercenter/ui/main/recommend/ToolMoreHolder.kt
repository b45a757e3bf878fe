/*
 * Shows a fixed "more" tile in the tool grid.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.recommend

import com.zenvetia.appblogic.databinding.ItemToolBinding
import com.zenvetia.calligraphy.mmkv.bean.ToolEntity
import app.resources3.LearnStringRes
import app.res.DrawableIds

class ToolMoreHolder(private val binding: ItemToolBinding) : ToolHolder(binding) {

    /**
     * Ignores every argument, so the tile looks the same wherever it is bound.
     */
    override fun bind(entity: ToolEntity, fromHomepage: Boolean, list: ArrayList<ToolEntity>?, toolListener: ItemActionListener?) {
        binding.ivIcon.setActualImageResource(DrawableIds.tool_more_icon)
        binding.tvName.text = binding.root.context.getString(LearnStringRes.core_more)
    }
}
