package com.zenvetia.calligraphy.ui.bbs.painting.quiz

/**
 * The quiz score: how many answers were right out of how many.
 */
data class QuizResultDataObject(
    val correctNum: Int? = null,
    val total: Int? = null
)
