package com.zenvetia.mall.home.mall

import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.mall.home.mall.bean.MallCategroyBean

/** The mall home's categories, each a card with its first products. */
class MallSpuCategoryAdapter : BaseNoHeadRecyclerAdapter<MallCategroyBean, SpuCategoryHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SpuCategoryHolder.create(parent)

    override fun onBindViewHolder(holder: SpuCategoryHolder, position: Int) {
        holder.bind(getItem(position), position)
    }
}
