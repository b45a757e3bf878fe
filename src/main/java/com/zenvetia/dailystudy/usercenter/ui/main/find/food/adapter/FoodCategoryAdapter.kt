/*
 * Shows food categories and reports taps through an optional callback. The list is held by the
 * adapter and can be swapped with setCategories, which redraws every row. If the callback is null,
 * taps do nothing.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ItemFoodCategoryBinding
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.dailystudy.usercenter.entity.FoodCategoryEntity

/**
 *
 *  @Description: 食物分类adapter
 *
 */
class FoodCategoryAdapter(
    private var categories: List<FoodCategoryEntity>,
    private val clickListener: ((FoodCategoryEntity) -> Unit)?
) : BaseRecyclerAdapter<FoodCategoryViewHolder>() {

    override fun getContentItemCount(): Int = categories.size

    override fun onCreateContentViewHolder(
        group: ViewGroup?,
        i: Int
    ): RecyclerView.ViewHolder {
        // The group is assumed non-null. A null parent throws here.
        val binding =
            ItemFoodCategoryBinding.inflate(LayoutInflater.from(group!!.context), group, false)

        return FoodCategoryViewHolder(binding)
    }

    override fun onBindContentViewHolder(holder: FoodCategoryViewHolder?, i: Int) {
        holder?.bind(categories[i])
        // The listener looks up categories[i] when the tap happens, not when the row is bound, so
        // it reads whatever list is current at that time.
        holder?.itemView?.setOnClickListener { clickListener?.invoke(categories[i]) }
    }

    /**
     * The reference is replaced, not copied. notifyDataSetChanged rebinds all rows because no diff
     * is computed.
     */
    fun setCategories(categories: List<FoodCategoryEntity>) {
        this.categories = categories
        notifyDataSetChanged()
    }

}
