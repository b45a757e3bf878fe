/*
 * Binds instalment options to rows and chooses the row type for each item: type 1 for options that
 * CommodityCardHelper.isValid accepts, and type 0 for the rest, which get InstalmentNoValidHolder.
 */
package com.zenvetia.mall.order.instalment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zenvetia.core.ui.BaseNoHeadRecyclerAdapter
import com.zenvetia.mall.order.instalment.entity.InstalMentEntity
import com.zenvetia.mall.order.instalment.viewholder.InstalmentNoValidHolder
import com.zenvetia.mall.order.instalment.viewholder.InstalmentValidHolder
import helper.CommodityCardHelper

class InstalmentListAdapter(private val context: Context) :
    BaseNoHeadRecyclerAdapter<InstalMentEntity, InstalmentValidHolder>(context) {

    private fun dispatchItemClick(holder: InstalmentValidHolder, position: Int, view: View) {
        // Reports the whole row view and the position captured at bind time; the clicked view
        // passed in is not used.
        callback?.onItemClick(holder.itemView, position)
    }

    override fun onBindViewHolder(holder: InstalmentValidHolder, position: Int) {
        holder.bind(getItem(position))
        holder.itemView.setOnClickListener {
            dispatchItemClick(holder, position, it)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (CommodityCardHelper.isValid(item)) 1 else 0
    }

    /**
     * InstalmentNoValidHolder is returned where InstalmentValidHolder is declared, so it has to be
     * that type or a subtype, and both rows go through the same bind call.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstalmentValidHolder {
        return when (viewType) {
            1 -> InstalmentValidHolder(parent)
            else -> InstalmentNoValidHolder(parent)
        }
    }

}
