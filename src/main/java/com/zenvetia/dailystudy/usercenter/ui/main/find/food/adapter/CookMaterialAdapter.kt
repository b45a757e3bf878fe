/*
 * Binds a list of recipe materials. Each row is inflated from FoodDetailInfoItemBinding and filled
 * by FoodMaterialHolder.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter

import android.view.ViewGroup
import com.zenvetia.appblogic.databinding.FoodDetailInfoItemBinding
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodMaterialBean

class CookMaterialAdapter : BaseNoHeadRecyclerAdapter<FoodMaterialBean, FoodMaterialHolder>() {

    override fun onBindViewHolder(holder: FoodMaterialHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodMaterialHolder {
        // The view is inflated with attachToParent false because RecyclerView attaches the
        // holder's root itself.
        val binding = FoodDetailInfoItemBinding
            .inflate(LayoutInflaterUtils.getLayoutInflater(parent), parent, false)
        return FoodMaterialHolder(binding)
    }
}
