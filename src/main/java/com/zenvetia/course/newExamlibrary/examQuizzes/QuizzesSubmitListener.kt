package com.zenvetia.course.newExamlibrary.examQuizzes

/** The answers of the hand-in prompt (QuizzesSubmitDialog). */
interface QuizzesSubmitListener {
    fun onConfirmSubmit()
    fun onCancelSubmit() {}
}
