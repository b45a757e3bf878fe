/*
 * Adapts FoodListEntity items into FoodItemHolder rows with no header, and relays taps to the base
 * class's listener.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.adapter

import android.content.Context
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity

class FoodListAdapter(
    private var mContext: Context,
) : BaseNoHeadRecyclerAdapter<FoodListEntity, FoodItemHolder>() {
    override fun onBindViewHolder(holder: FoodItemHolder, position: Int) {
        holder.bind(getItem(position))
        // The position is captured at bind time, and onItemClick receives it together with the
        // tapped view.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodItemHolder {
        return FoodItemHolder(parent)
    }
}
