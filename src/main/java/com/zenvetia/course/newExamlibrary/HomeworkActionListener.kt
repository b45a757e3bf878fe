package com.zenvetia.course.newExamlibrary

/** The answer sheet's and the leave prompt's actions on a question screen. */
interface HomeworkActionListener {
    fun onAnswerSheetItemSelected(questionId: Int)
    fun onAnswerSheetSubmit()
    fun onBackConfirmed()
}
