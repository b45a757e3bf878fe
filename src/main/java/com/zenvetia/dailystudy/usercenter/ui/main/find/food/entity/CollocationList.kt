package com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity

import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity

/** One food pairing of the food recommendation page: the foods that go together. */
data class CollocationList(val foods: List<FoodListEntity>? = null)
