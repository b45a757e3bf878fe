package com.zenvetia.dailystudy.usercenter.entity


/**
 * The user's credit and the daily and weekly credit tasks.
 */
data class IntegralEntity(
    var integralAmount: Int? = null,
    var dailyTaskList: List<IntegralTaskEntity>? = null,
    var weeklyTaskList: List<IntegralTaskEntity>? = null
)
