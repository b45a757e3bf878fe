package com.zenvetia.dailystudy.usercenter.entity

/**
 * One nutrient row of the food detail page: its name, the amount in 100 g (null when unknown) with
 * its unit, and the daily recommended intake (rni) that the percentage column divides by.
 */
data class FoodDetailElement(
    val name: String,
    val value: Double?,
    val unit: String,
    val rni: Double
)
