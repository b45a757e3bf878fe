package com.zenvetia.dailystudy.learn.question

/**
 * One question of a question list: its text, picture and options, the type (1 single choice,
 * 2 multiple choice), and the user's answer once given (userOption, the option ids joined by
 * commas; correctFlag 1 when it was right).
 */
data class QuestionDataObject(
    val questionId: Int? = null,
    val questionName: String? = null,
    val questionPic: String? = null,
    val questionType: Int? = null,
    val userOption: String? = null,
    val correctFlag: Int? = null,
    val baseQuestionOptions: List<QuestionOptionDataObject>? = null,
) {
    val isMultiType: Boolean
        get() = questionType == 2

    fun isSingleType(): Boolean = !isMultiType

    val hasAnswered: Boolean
        get() = !userOption.isNullOrEmpty()

    val userAnswerRight: Boolean
        get() = correctFlag == 1
}
