/*
 * Fills a nutrient-style row with recipe material data. The name goes in the name field and the
 * weight string in the percent field. The type key is mapped to a localized label in the value
 * field. Unknown types leave the label empty.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter

import androidx.recyclerview.widget.RecyclerView
import app.res.StringResources
import com.zenvetia.appblogic.databinding.FoodDetailInfoItemBinding
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodMaterialBean

class FoodMaterialHolder(
    private val binding: FoodDetailInfoItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FoodMaterialBean) {
        binding.tvName.text = item.name
        binding.tvPercent.text = item.weight
        // Only the three exact keys are mapped. Any other type, or a differently cased key, falls
        // to the empty string.
        binding.tvValue.text = when (item.type) {
            "major_materials" -> binding.root.context.getString(StringResources.al_raw_material)
            "minor_materials" -> binding.root.context.getString(StringResources.al_second_material)
            "seasoning" -> binding.root.context.getString(StringResources.al_third_material)
            else -> ""
        }
    }

}
