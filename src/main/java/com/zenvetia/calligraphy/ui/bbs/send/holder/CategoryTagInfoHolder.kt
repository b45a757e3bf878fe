/*
 * Holds one category tag row in a RecyclerView, inflating its item layout through the companion
 * factory and showing the category's taskTypeName as text.
 */
package com.zenvetia.calligraphy.ui.bbs.send.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuCategoryBean
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.module.bbs.databinding.ActSendStationCateItemBinding

class CategoryTagInfoHolder(val binding: ActSendStationCateItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): CategoryTagInfoHolder {
            // attachToParent is false because RecyclerView adds the item view itself; the parent
            // is passed only so that layout params are resolved against it.
            val binding = ActSendStationCateItemBinding.inflate(
                LayoutInflaterUtils.from(parent),
                parent,
                false
            )
            return CategoryTagInfoHolder(binding)
        }

    }

    fun bind(skuCategoryBean: SkuCategoryBean) {
        binding.tvName.text = skuCategoryBean.taskTypeName
    }

}
