package com.zenvetia.course.exam

import android.content.Context

/** Finding a question among the pages of a question pager, and where a record was left. */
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

    /** The question a record was left at: its stored paper's (jumpQuestionIndex holds a question id), 0 when none is stored. */
    @JvmStatic
    fun getLastQuestionId(context: Context, recordId: Int): Int =
        ExamAnswerDaoUtil.getExamPaper(context, recordId)?.jumpQuestionIndex ?: 0
}
