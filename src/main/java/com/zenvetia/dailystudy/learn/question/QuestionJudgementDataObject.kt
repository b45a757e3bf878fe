/*
 * Holds the judged result of one answer and parses its comma-separated option strings, such as
 * "1,3", into int sets, dropping pieces that are not plain integers.
 */
package com.zenvetia.dailystudy.learn.question

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class QuestionJudgementDataObject(var correct: Int?,
                                       var userOption: String?,
                                       var correctOption: String?,
                                       var analysis: String?) : IKeepEntity {

    val isCorrect: Boolean by lazy {
        correct == 1
    }

    val userAnswerSet: Set<Int> by lazy {
        userOption?.split(",")?.mapNotNull { it.toIntOrNull() }?.toSet() ?: emptySet()
    }

    /**
     * Unlike the lazy sets above, this set is rebuilt on every read, so it follows later changes
     * to correctOption.
     */
    val correctAnswerSet: Set<Int>
        get() = correctOption?.split(",")?.mapNotNull { it.toIntOrNull() }?.toSet() ?: emptySet()
}
