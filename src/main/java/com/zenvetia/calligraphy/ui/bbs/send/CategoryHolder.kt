package com.zenvetia.calligraphy.ui.bbs.send

import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.module.bbs.databinding.ItemFragmentCategoryBinding

/** One category of a sku in the send screens' category dialog. */
class CategoryHolder(val binding: ItemFragmentCategoryBinding) : RecyclerView.ViewHolder(binding.root)
