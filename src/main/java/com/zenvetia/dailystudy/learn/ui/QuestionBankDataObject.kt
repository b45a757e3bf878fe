/*
 * One question set's row, with its finished count, total and accuracy rate.
 */
package com.zenvetia.dailystudy.learn.ui

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionBankDataObject(
    val name: String?,
    var finished: Int?,
    var total: Int?,
    var accuracyRate: Float?,
    val courseId: Int?,
)
