/*
 * One answer option of a question; correctFlag 1 marks a right option.
 */
package com.zenvetia.dailystudy.learn.question

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionOptionDataObject(
    val optionId: Int?,
    val questionOption: String?,
    val correctFlag: Int?,
)
