/*
 * Shows NutritionType values as grid buttons: each row is inflated here and drawn by
 * NutritionButtonHolder. A click passes the row view and position to the base adapter's callback,
 * and with no callback set it does nothing.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.view.ViewGroup

import com.zenvetia.appblogic.databinding.NutritionFoodKcalLayoutBgBinding
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.core.ui.BaseNoHeadRecyclerAdapter

class NutritionButtonAdapter : BaseNoHeadRecyclerAdapter<NutritionType, NutritionButtonHolder>()
{
    override fun onBindViewHolder(holder: NutritionButtonHolder, i: Int) {
        val itemData = getItem(i)
        holder.bind(itemData)
        holder.itemView.setOnClickListener {
            callback?.let {
                // Only the position is passed on; the listener turns it back into a type with
                // getItem.
                it.onItemClick(holder.itemView,i)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): NutritionButtonHolder {
        val from = LayoutInflaterUtils.getLayoutInflater(parent)
        val binding = NutritionFoodKcalLayoutBgBinding.inflate(from, parent, false)
        return NutritionButtonHolder(binding)
    }
}
