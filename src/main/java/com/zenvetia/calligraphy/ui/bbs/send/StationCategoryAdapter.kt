/*
 * Lists SkuCategoryBean tags with single selection. selectedCategory holds the choice and is
 * matched to rows by taskTypeId, not by identity. A click records a statistics action, moves the
 * selection and refreshes only the new and the old row.
 */
package com.zenvetia.calligraphy.ui.bbs.send

import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuCategoryBean
import com.zenvetia.calligraphy.ui.bbs.send.holder.CategoryTagInfoHolder
import com.zenvetia.calligraphy.utils.StatisticsHelper

class StationCategoryAdapter() : BaseNoHeadRecyclerAdapter<SkuCategoryBean, CategoryTagInfoHolder>() {

    var selectedCategory: SkuCategoryBean? = null

    /**
     * Returns selectedCategory if indexOf finds it in originList, else the element with the same
     * taskTypeId, or null when nothing is selected or nothing matches.
     */
    fun findSelectedItem(): SkuCategoryBean? {
        return if (originList.indexOf(selectedCategory) > -1) {
            selectedCategory
        } else {
            originList.firstOrNull { selectedCategory != null && it.taskTypeId == selectedCategory!!.taskTypeId }
        }
    }

    override fun onBindViewHolder(holder: CategoryTagInfoHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        // Set on every bind so a recycled holder does not keep another row's selected look.
        holder.binding.tagView.setSelected(selectedCategory != null && item.taskTypeId == selectedCategory!!.taskTypeId)

        holder.itemView.setOnClickListener {
            StatisticsHelper.recordActions("6", "shequ_fatieye", arrayOf(item.taskTypeName))
            // A click on the tag already selected is still recorded but changes nothing.
            if (selectedCategory != null && item.taskTypeId == selectedCategory!!.taskTypeId) {
                return@setOnClickListener
            }

            val oldSelectedItem = selectedCategory
            selectedCategory = item
            notifyItemChanged(position)

            // The old row is looked up by indexOf first and then by taskTypeId, since the earlier
            // selection may be an instance not held in originList; if neither finds it, no old row
            // is refreshed.
            if (oldSelectedItem != null) {
                if (originList.indexOf(oldSelectedItem) > -1) {
                    notifyItemChanged(originList.indexOf(oldSelectedItem))
                } else {
                    originList.find { it.taskTypeId == oldSelectedItem.taskTypeId }?.let {
                        notifyItemChanged(originList.indexOf(it))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryTagInfoHolder {
        return CategoryTagInfoHolder.create(parent)
    }
}
