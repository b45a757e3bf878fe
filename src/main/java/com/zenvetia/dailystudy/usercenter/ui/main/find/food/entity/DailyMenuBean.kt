package com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity

import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity

/** The menu of one day: its date, the day's total energy (kcal) and the dishes of each meal. */
data class DailyMenuBean(val date: String? = null, val totalCalory: Double? = null, val menuList: List<MealMenu>? = null) {
    /** One meal of the menu: its type ("BREAKFAST", "LUNCH_ADD_MEAL" ...) and its dishes. */
    data class MealMenu(val dietType: String? = null, val foodList: MutableList<FoodListEntity>? = null)
}
