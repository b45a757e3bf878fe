package com.zenvetia.dailystudy.usercenter.ui.main.find.food

import app.res.StringResources
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.dailystudy.usercenter.entity.FoodDetailElement
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity

/**
 * Builds the nutrient rows of the food detail page from a food's values in 100 g, each against the
 * daily recommended intake of an adult (energy 2000 kcal, protein 65 g, fat 60 g, carbohydrate 300 g).
 */
object ShakingAnimator {

    fun buildDetailElements(food: FoodListEntity): List<FoodDetailElement> {
        val context = AppContextHolder.get()
        val values = food.valueList
        return listOf(
            FoodDetailElement(context.getString(StringResources.al_heat), values?.calory,
                food.unitList?.calory ?: context.getString(StringResources.al_kilocalorie_unit), 2000.0),
            FoodDetailElement(context.getString(StringResources.al_protein), values?.protein, "g", 65.0),
            FoodDetailElement(context.getString(StringResources.al_fat), values?.fat, "g", 60.0),
            FoodDetailElement(context.getString(StringResources.al_carbohydrate), values?.carbohydrate, "g", 300.0)
        )
    }
}
