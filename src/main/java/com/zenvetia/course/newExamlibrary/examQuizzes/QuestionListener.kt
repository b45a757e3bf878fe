package com.zenvetia.course.newExamlibrary.examQuizzes

import com.zenvetia.course.exam.ExamAnswerEntity
import com.zenvetia.course.exam.ExamQuestionEntity

/** What a question page asks of its screen: store its answers, move to the next or previous question. */
interface QuestionListener {
    fun saveAnswers(entity: ExamQuestionEntity?, newAnswerList: List<ExamAnswerEntity>?)
    fun goNextQuestion()
    fun goPrevQuestion()
}
