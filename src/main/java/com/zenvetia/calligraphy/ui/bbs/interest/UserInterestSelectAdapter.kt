/*
 * Adapter for the interest grid that keeps selection in each item's status field, where 1 means
 * selected. It toggles that field on tap and reports the current set of selected ids to a listener
 * after each toggle and after each new list.
 */
package com.zenvetia.calligraphy.ui.bbs.interest

import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter

class UserInterestSelectAdapter : BaseNoHeadRecyclerAdapter<SkuInterestBean, InterestViewHolder>() {

    private var selectListener: ((HashSet<Int>) -> Unit)? = null

    /**
     * Derived from originList on every call. Duplicate skuIds collapse into one entry, so the size
     * counts distinct ids.
     */
    fun getSelectedIds(): HashSet<Int> {
        return originList
            .filter { it.status == 1 }
            .map { it.skuId }
            .toHashSet()
    }

    override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {
        val bean = getItem(position)
        holder.binding.root.text = bean.skuName
        holder.binding.root.isSelected = bean.status == 1
        holder.binding.root.setOnClickListener {
            // A tap toggles the status: 1 becomes 0, and any other value becomes 1.
            if (bean.status == 1) {
                bean.status = 0
            } else {
                bean.status = 1
            }
            notifyItemChanged(position)
            selectListener?.invoke(getSelectedIds())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestViewHolder {
        return InterestViewHolder.create(parent)
    }

    fun setSelectionListener(block: (HashSet<Int>) -> Unit) {
        selectListener = block
    }

    override fun setList(plist: List<SkuInterestBean>?) {
        super.setList(plist)
        // Reports the selection right after the list is replaced. For example, two incoming items
        // with status 1 give the listener a two-id set.
        selectListener?.invoke(getSelectedIds())
    }
}
