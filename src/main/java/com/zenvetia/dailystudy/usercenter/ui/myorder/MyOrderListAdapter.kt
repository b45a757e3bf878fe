/*
 * Shows order rows built from MyOrderBean items, inflating each row from ItemMyOrderListBinding
 * and reporting taps through the base adapter's listener: a row tap goes to onItemClick and a tap
 * on the cancel button goes to onItemLongClick, both with the row position.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.module.dailylogic.databinding.ItemMyOrderListBinding

class MyOrderListAdapter : BaseNoHeadRecyclerAdapter<MyOrderBean, MyOrderHolder>() {

    override fun onBindViewHolder(holder: MyOrderHolder, position: Int) {
        holder.bind(getItem(position))
        holder.itemView.setOnClickListener {
            // The position is the one captured when this row was bound, so the listener reads the
            // item at that index.
            listener?.onItemClick(holder.itemView, position)
        }
        // The cancel button is reported through the long-click callback
        holder.binding.cancelPay.setOnClickListener {
            listener?.onItemLongClick(holder.binding.cancelPay, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyOrderHolder {
        val binding = ItemMyOrderListBinding.inflate(LayoutInflaterUtils.getInflater(parent), parent, false)
        return MyOrderHolder(binding)
    }

    override fun onViewRecycled(holder: MyOrderHolder) {
        // The holder's own cleanup runs before the base class handles recycling.
        holder.recycle()
        super.onViewRecycled(holder)
    }
}
