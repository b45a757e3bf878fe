package com.zenvetia.course.exam

/** Finding a question among the pages of a question pager. */
object ExamListUtil {
    /**
     * The pager position of the question with questionId: the page that is the question, or the
     * group page that holds it as a sub-question; -1 when no page holds it.
     */
    @JvmStatic
    fun findIndex(questions: List<ExamQuestionEntity?>?, questionId: Int): Int {
        return questions?.indexOfFirst { question ->
            question != null && (question.questionId == questionId ||
                    question.subQuestion?.any { it?.questionId == questionId } == true)
        } ?: -1
    }
}
