package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.layoutInflater
import com.zenvetia.module.bbs.databinding.DialogPostMoreShareItemBinding

/**
 * The post's more-share menu: one row a target (icon and name); a tap reports the row's position
 * to the listener that addItemListener sets.
 */
class ShareMoreAdapter : BaseNoHeadRecyclerAdapter<PostShareItem, ShareMoreAdapter.Holder>() {

    class Holder(val binding: DialogPostMoreShareItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DialogPostMoreShareItemBinding.inflate(layoutInflater(parent), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.itemImage.setImageResource(item.itemImgRes)
        holder.binding.itemText.text = item.itemName
        holder.binding.root.setOnClickListener { listener?.onItemClick(it, position) }
    }
}
