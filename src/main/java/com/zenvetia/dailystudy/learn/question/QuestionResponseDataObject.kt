package com.zenvetia.dailystudy.learn.question

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionResponseDataObject(
    val totalSize: Int?,
    val answerProgress: Int?,
    val round: Int?,
    val list: List<QuestionDataObject>?,
) {
    /** The first question not answered yet, -1 when all are. */
    val firstNotAnswerIndex: Int
        get() = list?.indexOfFirst { !it.hasAnswered } ?: -1
}
