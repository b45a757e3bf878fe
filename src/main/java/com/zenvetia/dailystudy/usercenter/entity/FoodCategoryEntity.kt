package com.zenvetia.dailystudy.usercenter.entity

/** A food category of the food home page's grid: its id (the food list's filter), name and icon. */
data class FoodCategoryEntity(
    val id: Int = 0,
    val name: String = "",
    val iconUrl: String? = null
)
