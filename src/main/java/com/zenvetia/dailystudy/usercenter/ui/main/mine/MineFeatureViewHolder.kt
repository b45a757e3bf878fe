/*
 * Holder for the regular feature row, filled the same way as the bigger one. Title and icon are
 * always set, while the label and count views hide when empty or null. create inflates the layout
 * against the parent without attaching it, since RecyclerView adds the view itself.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ItemMineFeatureBinding
import com.zenvetia.calligraphy.utils.getLayoutInflate

class MineFeatureViewHolder(private val binding: ItemMineFeatureBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: MineFeatureItem) {
        binding.itemTitle.text = data.title
        binding.itemIcon.setImageResource(data.iconRes)
        // INVISIBLE keeps the label's space, so rows keep the same layout.
        binding.itemLabel.visibility = if (data.label.isEmpty()) View.INVISIBLE else View.VISIBLE
        binding.itemLabel.text = data.label
        binding.creditNum.visibility = if (data.count != null) View.VISIBLE else View.INVISIBLE
        binding.creditNum.text = (data.count ?:0).toString()
    }

    companion object {
        fun create(parent: ViewGroup): MineFeatureViewHolder {
            val binding = ItemMineFeatureBinding.inflate(parent.getLayoutInflate(), parent, false)
            return MineFeatureViewHolder(binding)
        }
    }
}
