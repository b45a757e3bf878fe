package com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity

/** A score band of an evaluation: scores up to endNum earn its conclusion. */
data class EvaluationResultScoreEntity(val endNum: Int = 0, val conclusion: String? = null)
