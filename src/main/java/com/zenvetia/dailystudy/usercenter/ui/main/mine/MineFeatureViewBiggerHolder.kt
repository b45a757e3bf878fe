/*
 * Holder for the larger feature row. bind copies title and icon and shows the label and count
 * views only when they have content. create inflates the binding against the parent without
 * attaching it, leaving that to RecyclerView.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ItemMineFeatureBiggerBinding
import com.zenvetia.calligraphy.utils.getLayoutInflate

class MineFeatureViewBiggerHolder(private val binding: ItemMineFeatureBiggerBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: MineFeatureItem) {
        binding.itemTitle.text = data.title
        binding.itemIcon.setImageResource(data.iconRes)
        // INVISIBLE hides the label but keeps its space, so rows with and without a label line up.
        binding.itemLabel.visibility = if (data.label.isEmpty()) View.INVISIBLE else View.VISIBLE
        binding.itemLabel.text = data.label
        binding.creditNum.visibility = if (data.count != null) View.VISIBLE else View.INVISIBLE
        // A null count still sets the text to "0", but the view stays hidden.
        binding.creditNum.text = (data.count ?:0).toString()
    }

    companion object {
        fun create(parent: ViewGroup): MineFeatureViewBiggerHolder {
            val binding = ItemMineFeatureBiggerBinding.inflate(parent.getLayoutInflate(), parent, false)
            return MineFeatureViewBiggerHolder(binding)
        }
    }
}
