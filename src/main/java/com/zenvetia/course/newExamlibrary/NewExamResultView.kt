package com.zenvetia.course.newExamlibrary

/** Told when a question of the result's answer card is tapped. */
interface NewExamResultView {
    fun onQuestionSelected(questionId: Int)
}
