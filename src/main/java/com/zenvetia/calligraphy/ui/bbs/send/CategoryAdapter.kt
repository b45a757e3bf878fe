/*
 * Shows the categories of one SkuBean as selectable chips and keeps a single-choice selection. The
 * selection is a new SkuBean that copies the source's skuType and skuTypeName and holds a
 * one-element list with the tapped category. setSkuBean supplies both the rows and that source, so
 * it must run before any tap, because the click handler dereferences sourceSku with !!.
 * setSelectedSku can preset a selection from outside.
 */
package com.zenvetia.calligraphy.ui.bbs.send

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuCategoryBean
import com.zenvetia.module.bbs.databinding.ItemFragmentCategoryBinding

class CategoryAdapter : BaseNoHeadRecyclerAdapter<SkuCategoryBean, CategoryHolder>() {
    private var selectedSku: SkuBean? = null
    private var sourceSku: SkuBean? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        val binding = ItemFragmentCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryHolder(binding)
    }


    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        holder.binding.categoryText.text = originList[position].taskTypeName
        // A row is highlighted when the selection's list contains its category (equality check); a
        // null selection or null list leaves it unhighlighted.
        holder.binding.categoryText.isSelected = selectedSku?.list?.contains(originList[position]) ?: false
        holder.binding.categoryText.setOnClickListener {

            // 单选
            if (selectedSku?.list?.getOrNull(0) != originList[position]) {
                selectedSku =
                    SkuBean(sourceSku!!.skuType, sourceSku!!.skuTypeName, arrayListOf(originList[position]))
                // The whole list is refreshed so that the previously highlighted row is cleared,
                // not just the tapped one.
                notifyDataSetChanged()
            }

            // This runs after the selection is updated, so the listener's getSelectedSku() returns
            // the new value.
            listener?.onItemClick(holder.itemView, position)
        }
    }

    fun setSkuBean(skuBean: SkuBean) {
        sourceSku = skuBean
        // A null list becomes an empty list of rows.
        setList(skuBean.list ?: emptyList())
    }

    fun getSelectedSku(): SkuBean? {
        return selectedSku
    }

    fun setSelectedSku(it: SkuBean?) {
        selectedSku = it
    }

    fun clearSelectedSku(it: SkuBean?) {
        selectedSku = it
    }
}
