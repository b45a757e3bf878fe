/*
 * The reply to a question-set restart, carrying only its round.
 */
package com.zenvetia.dailystudy.learn.question

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionRestartDataObject(
    val round: Int?,
)
