package com.zenvetia.dailystudy.usercenter.ui.main.find

import com.squareup.moshi.JsonClass

/** One page of the food list (FoodApi.listFood), read by FoodEntityJsonAdapter. */
@JsonClass(generateAdapter = true)
data class FoodEntity(
    val pageNum: Int? = null,
    val pageSize: Int? = null,
    val size: Int? = null,
    val total: Int? = null,
    val isLastPage: Boolean? = null,
    val list: List<FoodListEntity>? = null
)
