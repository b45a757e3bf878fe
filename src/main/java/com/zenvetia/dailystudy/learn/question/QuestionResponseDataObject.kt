package com.zenvetia.dailystudy.learn.question

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionResponseDataObject(
    val totalSize: Int?,
    val answerProgress: Int?,
    val round: Int?,
    val list: List<QuestionDataObject>?,
)
