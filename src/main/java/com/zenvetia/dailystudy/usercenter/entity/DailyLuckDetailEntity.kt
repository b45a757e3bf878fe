package com.zenvetia.dailystudy.usercenter.entity

/**
 * Today's luck worked out for a birth time: the birth time it was cast for (sex 1 is man), the
 * day's ruling stems and branches, and the lucky colour, number, food, wealth and romance
 * directions, each with its explanation.
 */
data class DailyLuckDetailEntity(
    val sex: Int = 1,
    val birthYear: Int = 0,
    val birthMonth: Int = 0,
    val birthDay: Int = 0,
    val birthHour: Int = 0,
    val nowDate: String? = null,
    val masterGold: String? = null,
    val branchGold: String? = null,
    val luckyColor: String? = null,
    val luckyColorDesc: String? = null,
    val luckyNumber: String? = null,
    val luckyNumberDesc: String? = null,
    val luckyFood: String? = null,
    val luckyFoodDesc: String? = null,
    val fortunePosition: String? = null,
    val fortunePositionDesc: String? = null,
    val romanticPosition: String? = null,
    val romanticPositionDesc: String? = null
)
