package com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity

/**
 * A day that holds a health record, marked on the record calendar; recordTime is its date
 * ("yyyy-MM-dd").
 */
data class HealthRecordEntity(
    var recordTime: String? = null
)
