package com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ItemFoodCategoryBinding
import com.zenvetia.dailystudy.usercenter.entity.FoodCategoryEntity

/** A cell of the food category grid: the category's icon and name. */
class FoodCategoryViewHolder(private val binding: ItemFoodCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(category: FoodCategoryEntity) {
        binding.ivCategory.setImageURI(category.iconUrl ?: "")
        binding.tvCategoryName.text = category.name
    }
}
