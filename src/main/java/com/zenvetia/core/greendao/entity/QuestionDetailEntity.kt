package com.zenvetia.core.greendao.entity

import java.io.Serializable

/**
 * The questions of an exercise or a homework paper, and its answer card (a card a question, with
 * isAnswered 1 once answered). Screens hand it to each other whole (Serializable).
 */
class QuestionDetailEntity : Serializable {
    var questionList: ArrayList<QuestionListEntity>? = null
    var cardList: ArrayList<QuestionCardEntity>? = null

    /** A question: its type (SINGLE_CHOICE, MULTI_CHOICE, JUDGE_CHOICE, FILLIN_BLANKS ...), text, options and the learner's answer. */
    class QuestionListEntity : Serializable {
        var questionId = 0
        var userPaperId: String? = null
        var questionType: String? = null
        var questionTitle: String? = null
        var optionList: ArrayList<String>? = null
        var questionResult: String? = null
    }

    class QuestionCardEntity : Serializable {
        var questionId = 0
        @get:JvmName("getIsAnswered") @set:JvmName("setIsAnswered")
        var isAnswered = 0
    }
}
