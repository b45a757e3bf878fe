package com.zenvetia.dailystudy.usercenter.entity

/** The week's weight and BMI: on how many days they were recorded, and each day's values. */
data class WeeklyWeightBean(var totalDays: Int? = null, var weightList: List<WeightListBean>? = null) {
    data class WeightListBean(var recordTime: String? = null, var weight: Double? = null, var bmi: Double? = null)
}

/** The week's energy in kcal: totals, the daily average and maximum, and each day's intake and sport. */
data class WeeklyEnergyBean(
    var totalDays: Int? = null,
    var totalCalory: Int? = null,
    var avgCalory: Double? = null,
    var maxCalory: Int? = null,
    var sportTotalCalory: Int? = null,
    var caloryList: List<CaloryListBean>? = null
) {
    data class CaloryListBean(var recordTime: String? = null, var calory: Double? = null, var sportCalory: Double? = null)
}

/** The week's water in ml: the total, the daily average and each day's amount. */
data class WeeklyWaterBean(
    var totalDays: Int? = null,
    var totalWater: Double? = null,
    var avgWater: Double? = null,
    var waterList: List<WaterListBean>? = null
) {
    data class WaterListBean(var recordTime: String? = null, var water: Double? = null)
}

/** The week's bowel movements: the total and each day's count. */
data class WeeklyBibean(
    var totalDays: Int? = null,
    var totalDefecation: Int? = null,
    var defecationList: List<DefecationListBean>? = null
) {
    data class DefecationListBean(var recordTime: String? = null, var defecation: Int? = null)
}
