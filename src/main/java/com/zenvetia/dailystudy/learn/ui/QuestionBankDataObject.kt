package com.zenvetia.dailystudy.learn.ui

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionBankDataObject(
    val name: String?,
    val finished: Int?,
    val total: Int?,
    val accuracyRate: Float?,
    val courseId: Int?,
)
