package com.zenvetia.course.questionbank

import com.zenvetia.course.exam.ExamQuestionEntity

/**
 * The key under which a question page parks its question in the in-process cache (only the key
 * travels in the page's arguments): one key per question object, so two pages of the same
 * question id (a paper opened twice) do not share an entity.
 */
object QuestionKeyGenerator {
    @JvmStatic
    fun generate(question: ExamQuestionEntity): String =
        "question_" + question.questionId + "_" + question.questionSubId + "_" + System.identityHashCode(question)
}
