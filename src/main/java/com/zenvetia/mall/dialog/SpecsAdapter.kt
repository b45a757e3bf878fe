/*
 * Lists product specs as selectable chips and tracks one selected position, where -1 means nothing
 * is selected. A tap on an in-stock spec reports the click to the listener, records the position
 * and rebinds every row. bind then styles each row by comparing its own position with the
 * selection and by checking its stock.
 */
package com.zenvetia.mall.dialog

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res2.ColorResources
import app.res2.DrawableIds
import com.google.android.flexbox.FlexboxLayoutManager
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.module.dailylogic.databinding.ItemSpeificationBinding

class SpecsAdapter : BaseNoHeadRecyclerAdapter<SpecsDetailListBean, SpecsAdapter.VH>() {
    /**
     * Starts at -1, so no row matches it until a spec is tapped or setSelectedPosition is called.
     */
    private var selectedPosition = -1

    // Only specs that are in stock can be selected
    private fun onSpecClicked(position: Int, holder: VH, view: View?) {
        val item = getItem(position)
        if ((item.skuStock ?: 0) > 0) {
            // The listener runs before selectedPosition changes, so during the callback the
            // adapter still holds the previous selection.
            listener?.onItemClick(holder.itemView, position)
            selectedPosition = position
            // Rebinding every row removes the old highlight and adds the new one. It also
            // refreshes the position captured by each row's click lambda.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position), selectedPosition, position)
        holder.itemView.setOnClickListener { view -> onSpecClicked(position, holder, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemSpeificationBinding.inflate(
            parent.getLayoutInflate(),
            parent,
            false
        )
        return VH(binding)
    }

    /**
     * Stores the value without notifying, so rows already on screen keep their old look until the
     * next rebind.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    class VH(private val binding: ItemSpeificationBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: SpecsDetailListBean?, selectedPos: Int, position: Int) {
            if (data == null) {
                return
            }
            val context = itemView.context
            if (selectedPos == position) {
                binding.tvSpecName.setTextColor(context.resources.getColor(ColorResources.speification_selected_item))
                binding.tvSpecName.background =
                    itemView.resources.getDrawable(DrawableIds.item_speification_selected_bg)
            } else {
                binding.tvSpecName.setTextColor(context.resources.getColor(ColorResources.color_value_333333))
                binding.tvSpecName.background =
                    itemView.resources.getDrawable(DrawableIds.item_speification_bg)
            }
            // Out-of-stock specs are dimmed and show the sold-out marker
            if ((data.skuStock ?: 0) <= 0) {
                binding.viewSoldOut.visibility = View.VISIBLE
                binding.tvSpecName.alpha = 0.5F
            } else {
                binding.viewSoldOut.visibility = View.GONE
                binding.tvSpecName.alpha = 1F
            }

            binding.tvSpecName.text = data.skuName
            val layoutParams = binding.tvSpecName.layoutParams
            // A zero grow keeps each chip at its text width under a FlexboxLayoutManager; other
            // layout params are left untouched.
            if (layoutParams is FlexboxLayoutManager.LayoutParams) {
                layoutParams.flexGrow = 0F
            }
        }
    }
}
