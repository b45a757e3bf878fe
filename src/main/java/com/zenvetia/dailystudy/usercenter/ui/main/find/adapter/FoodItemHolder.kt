/*
 * Displays one food entry with its name, thumbnail, calories per unit, and a health light drawable
 * chosen from its healthLight code. The class and bind are open so subclasses can change how an
 * entry is shown.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ItemFoodBinding
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import app.common.AmountFormatter
import app.res.DrawableIds
import app.res.StringResources

/**
 * By default the holder inflates its own ItemFoodBinding from the parent's context without
 * attaching it, because RecyclerView attaches item views itself.
 */
open class FoodItemHolder(
    private var parent: ViewGroup,
    private val mViewBinding: ItemFoodBinding = ItemFoodBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ),
) : RecyclerView.ViewHolder(mViewBinding.root) {

    open fun bind(entity: FoodListEntity) {
        mViewBinding.tvFoodName.text = entity.name
        mViewBinding.foodImg.setImageURI(entity.thumbImageUrl)
        // With no kcal value, the unit is blanked and the value shows a dash. Otherwise the unit
        // fills the al_kcal_100 string and the value is formatted by AmountFormatter.
        if (entity.kcalValue != null) {
            mViewBinding.tvKcalUnit.text =
                itemView.context.getString(StringResources.al_kcal_100, entity.kcalUnit)
            mViewBinding.tvKcalValue.text = AmountFormatter.formatTwoDecimalsOptional(entity.kcalValue ?: 0.0)
        } else {
            mViewBinding.tvKcalUnit.text = ""
            mViewBinding.tvKcalValue.text = "-"
        }
        // healthLight 1 maps to green, 2 to yellow, and any other value to red.
        mViewBinding.ivLight.setBackgroundResource(
            when (entity.healthLight) {
                1 -> {
                    DrawableIds.food_item_health_light_green
                }
                2 -> {
                    DrawableIds.food_item_health_light_yellow
                }
                else -> {
                    DrawableIds.food_item_health_light_red
                }
            }
        )
    }
}
