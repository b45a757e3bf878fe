/*
 * One course type of the question bank, with its question sets.
 */
package com.zenvetia.dailystudy.learn.ui

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionBankWrapperDataObject(
    val contentTypeName: String?,
    val code: Int?,
    val content: ArrayList<QuestionBankDataObject>?,
)
