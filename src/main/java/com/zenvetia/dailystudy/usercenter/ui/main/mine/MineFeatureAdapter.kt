/*
 * Shows MineFeatureItem rows in a RecyclerView with two layouts, picked by each item's isBig flag.
 * View type 1 builds the bigger holder and any other value builds the regular one. Binding hands
 * the item to whichever holder matches and forwards clicks to the base class's listener by
 * position. insertItem, removeItem2 and updateItemCount edit originList in place and send the
 * matching notify calls, finding items by equality.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter

class MineFeatureAdapter: BaseNoHeadRecyclerAdapter<MineFeatureItem, RecyclerView.ViewHolder>() {
    /**
     * The numbers returned here must match the cases in onCreateViewHolder: 1 selects
     * MineFeatureViewBiggerHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isBig) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MineFeatureViewBiggerHolder) {
            holder.bind(getItem(position))
        } else if (holder is MineFeatureViewHolder) {
            holder.bind(getItem(position))
        }

        // The click reports the position captured at bind time, so rows whose index shifts must be
        // rebound to report the right one.
        holder.itemView.setOnClickListener {
            onItemClickListener(position, it)
        } 
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> MineFeatureViewBiggerHolder.create(parent)
            else -> {
                MineFeatureViewHolder.create(parent)
            }
        }
    }

    fun insertItem(type: MineFeatureItem, position: Int) {
        val old = originList.indexOf(type)
        // An item already in the list is never inserted twice; a position outside 0..size makes
        // add throw.
        if (old >= 0) return

        originList.add(position,type)
        notifyItemInserted(position)
        // Rebinding every row from position onward refreshes the positions their click listeners
        // captured.
        notifyItemRangeChanged(position, originList.size)
    }

    fun removeItem2(type: MineFeatureItem) {
        val old = originList.indexOf(type)
        // An item not in the list leaves it and the view untouched.
        if (old > -1) {
            originList.removeAt(old)
            notifyItemRemoved(old)
            notifyItemRangeChanged(old, originList.size)
        }
    }

    fun updateItemCount(type: MineFeatureItem, count: Int) {
        val old = originList.indexOf(type)
        if (old > -1) {
            // The item is changed in place, so notifyItemChanged is what makes the row rebind and
            // show the new count.
            getItem(old).updateCount(count)
            notifyItemChanged(old)
        }
    }

    private fun onItemClickListener(position: Int, view: View) {
        listener?.onItemClick(position)
    }

    companion object
}
