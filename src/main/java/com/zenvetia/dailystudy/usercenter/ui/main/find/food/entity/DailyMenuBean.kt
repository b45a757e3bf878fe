package com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity

/** The menu of one day: its date and the dishes of each meal. */
data class DailyMenuBean(val date: String? = null, val menuList: List<FoodListBean>? = null)
