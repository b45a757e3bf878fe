/*
 * Shows a growing list of barrage messages in a RecyclerView, each row styled as sender and
 * content. Callers feed rows through setList, addItem or addItems, and each of these refreshes the
 * whole list. VH turns one BarrageItem into a two-part styled string.
 */
package com.zenvetia.bf.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import barrage.BarrageItem
import com.zenvetia.bf.databinding.BfItemBarrageLandBinding
import app.common.DensityUtils
import app.resources3.ColorIds

class BFBarrageLandAdapter : RecyclerView.Adapter<BFBarrageLandAdapter.VH>() {
    private var items = ArrayList<BarrageItem>()

    /**
     * A null item is ignored and triggers no refresh.
     */
    fun addItem(item: BarrageItem?) {
        item ?: return
        items.add(item)
        notifyDataSetChanged()
    }

    /** Replaces the barrages shown (the room's earlier messages). */
    fun setList(list: List<BarrageItem>?) {
        // The incoming list is copied, so later changes to the caller's list do not reach the
        // adapter until the next call; null yields an empty list.
        items = ArrayList(list.orEmpty())
        notifyDataSetChanged()
    }

    /**
     * Null or empty input returns before any refresh.
     */
    fun addItems(list: List<BarrageItem>?) {
        list ?: return
        if (list.isEmpty()) {
            return
        }
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnItemClickListener2 {
        fun onItemClick(position: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bindBarrage(items[position])
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position)
        }
    }
    private var itemClickListener: OnItemClickListener2? = null

    class VH(parent: ViewGroup, private val binding: BfItemBarrageLandBinding =
        BfItemBarrageLandBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Builds "sender：content" with a full-width colon. The sender plus colon get the 12dp size
         * and the ColorIds.color_value_989AA6 colour, and the content gets the 14dp size and
         * ColorIds.color_value_ffffff. For sender "ab" and content "ok" the text is "ab：ok", with
         * spans 0..3 and 3..5; a null content is read as an empty string both in the text and in
         * the span bounds.
         */
        fun bindBarrage(barrage: BarrageItem?) {
            val itemView = itemView
            barrage ?: return
            val string = SpannableString(barrage.sender + "：" + (barrage.content ?: ""))
            string.setSpan(AbsoluteSizeSpan(DensityUtils.dpToPx(itemView.context, 12f).toInt()), 0, barrage.sender.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            string.setSpan(ForegroundColorSpan(itemView.resources.getColor(ColorIds.color_value_989AA6)), 0, barrage.sender.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            string.setSpan(AbsoluteSizeSpan(DensityUtils.dpToPx(itemView.context, 14f).toInt()), barrage.sender.length + 1, barrage.sender.length + (barrage.content ?: "").length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            string.setSpan(ForegroundColorSpan(itemView.resources.getColor(ColorIds.color_value_ffffff)), barrage.sender.length + 1, barrage.sender.length + (barrage.content ?: "").length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvContent.text = string
        }
    }
}
