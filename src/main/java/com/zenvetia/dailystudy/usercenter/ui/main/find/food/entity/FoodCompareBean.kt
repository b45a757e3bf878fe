package com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity

/**
 * One nutrient row of the food comparison: its name and unit, the left and right food's amounts,
 * and whether each side holds a chosen food.
 */
class FoodCompareBean {
    var valueName: String? = null
    var unit: String? = null
    var leftValue: Double? = null
    var rightValue: Double? = null
    var leftInitialized = false
    var rightInitialized = false
}
