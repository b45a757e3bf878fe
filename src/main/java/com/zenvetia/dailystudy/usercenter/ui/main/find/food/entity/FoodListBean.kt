package com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity

import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity

/**
 * A page of food search results.
 */
data class FoodListBean(val list: List<FoodListEntity>? = null) : IKeepEntity
