package com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity

/**
 * A day that holds a health record, marked on the record calendar; recordTime is its date
 * ("yyyy-MM-dd").
 */
data class HealthRecordEntity(
    var recordTime: String? = null
)

/**
 * One saved food or sport of a day's record: the food (or sport) id, its name and picture, the
 * amount chosen (grams or minutes), its calory value and the record's own id, which deletes it.
 */
data class DietRecordBean(
    var id: Int? = null,
    var foodId: Int? = null,
    var name: String? = null,
    var thumbImageUrl: String? = null,
    var selectedValue: Int? = null,
    var caloryValue: Double? = null,
    var dietType: String? = null
)

/** A meal of the day's record with its foods. */
data class DietMealBean(var dietType: String? = null, var dietList: List<DietRecordBean>? = null)

/** The sports of the day's record. */
data class SportRecordsBean(var sportsList: List<DietRecordBean>? = null)

/** The day's energy in kcal: eaten, burnt by sport, the target, and on how many days the member recorded. */
data class DayEnergyBean(
    var dietCalory: Int = 0,
    var sportCalory: Int = 0,
    var recommendCalory: Int = 0,
    var recordNum: Int = 0
)

/** The day's weight (kg) and BMI; null when none is recorded or can be calculated. */
data class DayWeightBean(var weight: Float? = null, var bmi: Float? = null)
